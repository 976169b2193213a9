package com.tms.tada.service;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.MultiButtonBinding;
import app.location.ClickListener;
import session.AppSession;

/**
 * Shows the fee charged for cancelling a matched order (extra "Fine"); OK returns to the caller
 * with RESULT_OK, which takes the user home.
 */
public class FineResultActivity extends AppCompatActivity implements ClickListener {

    public MultiButtonBinding binding;
    public int fine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fine_result);
        fine = getIntent().getIntExtra("Fine", 0);
        binding.setPresenter(AppSession.getInstance());
        binding.setHandler(this);
        binding.header.titleView.setText(R.string.fine_result_title);
        binding.header.valueView.setText(getString(R.string.fine_result_amount, fine));
    }

    @Override
    public void onClick(View view) {
        if (view == binding.button) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
