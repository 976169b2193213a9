package com.tms.tada.payment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.CashPayBinding;
import dialog.LoadingDialog;
import payment.PaymentManager2;
import payment.PaymentRequest;
import paymentapi.PaymentProcessor;
import paymethod.CellModel;

/**
 * Cash payment: a switch that makes paying in cash the default payment (default_pay 4).
 */
public class CashPayActivity extends AppCompatActivity {
    public CashPayBinding binding;
    public LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_pay);
        progressDialog = new LoadingDialog(this);
        binding.setActivity(this);
        boolean isDefault = false;
        for (CellModel cell : PaymentManager2.getInstance().getCells()) {
            if (cell.getPaymentType() == 101) {
                isDefault = cell.isDefault;
            }
        }
        binding.switchView.setChecked(isDefault);
        binding.executePendingBindings();
        binding.switchView.toggleView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    setDefault();
                }
            }
        });
    }

    public void setDefault() {
        progressDialog.show();
        new PaymentProcessor(this).updateDefaultPayment(new PaymentRequest(4, null),
                new PaymentProcessor.UpdateCallback() {
                    @Override
                    public void onSuccess() {
                        progressDialog.dismiss();
                        for (CellModel cell : PaymentManager2.getInstance().getCells()) {
                            cell.isDefault = cell.getPaymentType() == 101;
                        }
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        binding.switchView.toggleView.setChecked(false);
                        Toast.makeText(CashPayActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onClick(View view) {
        finish();
    }
}
