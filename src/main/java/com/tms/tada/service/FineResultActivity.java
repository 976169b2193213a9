package com.tms.tada.service;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.MultiButtonBinding;
import app.location.ClickListener;

import manager.ReceiptManager;

import session.AppSession;

/**
 * The cancellation fee of a cancelled case (extra "Fine"), with the payment and receipt it is
 * charged with; the button answers RESULT_OK, after which the tabs return home.
 */
public class FineResultActivity extends AppCompatActivity implements ClickListener {
    public MultiButtonBinding binding;
    public int fine;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fine_result);
        fine = getIntent().getIntExtra("Fine", 0);
        binding.setHandler(this);
        binding.setPresenter(AppSession.getInstance());
        binding.setModel(ReceiptManager.getInstance().getPaymentViewModel());
        binding.button.setText(String.format(getString(R.string.price_format), fine));
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.button) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
