/*
 * Configures the payment SDK, asks whether this device can pay with Google Pay and writes the
 * answer into amountText, then binds a switch that makes Google Pay the default payment through
 * DefaultPaymentSwitch. The readiness answer comes back in a callback, so the text may change
 * after the screen appears. The switch starts from the last PaymentManager2 cell with payment type
 * 100. It is checked before its listener is attached, so only a tap sends the request.
 */
package com.tms.tada.payment.pay;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import java.util.function.Predicate;

import app.binding.GooglePayBinding;
import dialog.LoadingDialog;
import payment.PaymentRequest;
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
        // The SDK is configured with the app id and key from resources before any Google Pay call
        // on this screen.
        new TPDSetup(getResources().getInteger(R.integer.tpd_app_id), this, getString(R.string.tpd_app_key),
                TPDServerType.Sandbox);
        TPDMerchant merchant = new TPDMerchant();
        merchant.merchantName = getString(R.string.app_name);
        // Only these four card networks are offered for this merchant.
        merchant.cardTypes = new TPDCard.CardType[]{TPDCard.CardType.Visa, TPDCard.CardType.MasterCard,
                TPDCard.CardType.JCB, TPDCard.CardType.AmericanExpress};
        new TPDGooglePay(this, merchant, new TPDConsumer()).isReadyToPay(ready -> binding.amountText.setText(
                ready ? R.string.google_pay_ready : R.string.google_pay_not_ready));
        Predicate<CellModel> isGooglePay = cell -> cell.getPaymentType() == 100;
        binding.cardPayView.setChecked(DefaultPaymentSwitch.isDefault(isGooglePay));
        binding.executePendingBindings();
        DefaultPaymentSwitch.listen(this, binding.cardPayView, progressDialog, new PaymentRequest(2, null), isGooglePay);
    }

    public void onClick(View view) {
        finish();
    }
}
