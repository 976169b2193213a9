/*
 * Shows a reminder screen whose confirm and close buttons both set the shared AppSession reminder
 * flag, return RESULT_OK and finish.
 */
package com.tms.tada.service.filing;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.ActionBarBinding2;

import app.location.ClickListener;

import session.AppSession;

public class RemindActivity extends AppCompatActivity implements ClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
            case R.id.imb_close:
                // Closing counts the same as confirming, so the caller gets RESULT_OK and the flag
                // is set either way.
                AppSession.getInstance().reminder = true;
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarBinding2 binding = DataBindingUtil.setContentView(this,
                R.layout.activity_remind);
        binding.setViewModel(this);
    }
}
