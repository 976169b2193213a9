package com.tms.tada.payment.pay;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Predicate;

import app.binding.SwitchBinding;
import dialog.LoadingDialog;
import payment.PaymentManager2;
import payment.PaymentRequest;
import paymentapi.PaymentProcessor;
import paymethod.CellModel;

/**
 * The switch on a payment screen that makes that payment the default: turning it on sends the
 * request; success marks the payment's cell as the default, failure turns the switch off again
 * and shows the message.
 */
final class DefaultPaymentSwitch {
    private DefaultPaymentSwitch() {
    }

    /** Whether the payment's cell in PaymentManager2 (the last one that matches) is the default. */
    static boolean isDefault(Predicate<CellModel> isThis) {
        boolean isDefault = false;
        for (CellModel cell : PaymentManager2.getInstance().getCells()) {
            if (isThis.test(cell)) {
                isDefault = cell.isDefault;
            }
        }
        return isDefault;
    }

    static void listen(AppCompatActivity activity, SwitchBinding view, LoadingDialog progressDialog,
            PaymentRequest request, Predicate<CellModel> isThis) {
        view.toggleView.setOnCheckedChangeListener((button, checked) -> {
            if (!checked) {
                return;
            }
            progressDialog.show();
            new PaymentProcessor(activity).updateDefaultPayment(request, new PaymentProcessor.UpdateCallback() {
                @Override
                public void onSuccess() {
                    progressDialog.dismiss();
                    for (CellModel cell : PaymentManager2.getInstance().getCells()) {
                        cell.isDefault = isThis.test(cell);
                    }
                    activity.setResult(AppCompatActivity.RESULT_OK);
                }

                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    view.toggleView.setChecked(false);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
