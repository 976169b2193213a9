/*
 * Shows whether cash is the default payment and lets the user make it so. The switch starts from
 * the last PaymentManager2 cell with payment type 101. Turning it on sends request code 4 with no
 * card id through DefaultPaymentSwitch. The back button only closes the screen.
 */
package com.tms.tada.payment.pay;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import java.util.function.Predicate;

import app.binding.CashPayBinding;
import dialog.LoadingDialog;
import payment.PaymentRequest;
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
        Predicate<CellModel> isCash = cell -> cell.getPaymentType() == 101;
        // Checked before listen attaches its listener, so restoring the state sends no request.
        binding.switchView.setChecked(DefaultPaymentSwitch.isDefault(isCash));
        binding.executePendingBindings();
        DefaultPaymentSwitch.listen(this, binding.switchView, progressDialog, new PaymentRequest(4, null), isCash);
    }

    public void onClick(View view) {
        finish();
    }
}
