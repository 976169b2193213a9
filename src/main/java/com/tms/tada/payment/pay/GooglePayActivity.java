package com.tms.tada.payment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.GooglePayBinding;
import dialog.LoadingDialog;
import payment.PaymentManager2;
import payment.PaymentRequest;
import paymentapi.PaymentProcessor;
import paymethod.CellModel;
import tech.velreto.tpdirect.api.TPDCard;
import tech.velreto.tpdirect.api.TPDConsumer;
import tech.velreto.tpdirect.api.TPDGooglePay;
import tech.velreto.tpdirect.api.TPDMerchant;
import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;

/**
 * Google Pay: whether this device can pay with it, and a switch that makes it the default
 * payment (default_pay 2).
 */
public class GooglePayActivity extends AppCompatActivity {
    public GooglePayBinding binding;
    public LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_google_pay);
        progressDialog = new LoadingDialog(this);
        binding.setActivity(this);
        new TPDSetup(getResources().getInteger(R.integer.tpd_app_id), this, getString(R.string.tpd_app_key),
                TPDServerType.Sandbox);
        TPDMerchant merchant = new TPDMerchant();
        merchant.merchantName = getString(R.string.app_name);
        merchant.cardTypes = new TPDCard.CardType[]{TPDCard.CardType.Visa, TPDCard.CardType.MasterCard,
                TPDCard.CardType.JCB, TPDCard.CardType.AmericanExpress};
        new TPDGooglePay(this, merchant, new TPDConsumer()).isReadyToPay(ready -> binding.amountText.setText(
                ready ? R.string.google_pay_ready : R.string.google_pay_not_ready));
        boolean isDefault = false;
        for (CellModel cell : PaymentManager2.getInstance().getCells()) {
            if (cell.getPaymentType() == 100) {
                isDefault = cell.isDefault;
            }
        }
        binding.cardPayView.setChecked(isDefault);
        binding.executePendingBindings();
        binding.cardPayView.toggleView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        new PaymentProcessor(this).updateDefaultPayment(new PaymentRequest(2, null),
                new PaymentProcessor.UpdateCallback() {
                    @Override
                    public void onSuccess() {
                        progressDialog.dismiss();
                        for (CellModel cell : PaymentManager2.getInstance().getCells()) {
                            cell.isDefault = cell.getPaymentType() == 100;
                        }
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        binding.cardPayView.toggleView.setChecked(false);
                        Toast.makeText(GooglePayActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void onClick(View view) {
        finish();
    }
}
