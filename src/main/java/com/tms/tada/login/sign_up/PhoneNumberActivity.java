/*
 * Collects a phone number and opens PhoneVerificationActivity for it, forwarding whether the flow
 * is a sign-up or a sign-in. The mode comes from the launching intent's "is_sign_up" extra and
 * defaults to sign-up. When verification reports RESULT_OK, this screen passes RESULT_OK to its
 * own caller and closes, so a finished sign-in unwinds the chain.
 */
package com.tms.tada.login.sign_up;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.binding.PhoneNumberBinding;
import app.location.ClickListener;

import com.tms.tada.R;

import adapters.TextBindingAdapter;

public class PhoneNumberActivity extends AppCompatActivity implements ClickListener,
        TextBindingAdapter.TextChangeListener {
    /**
     * Request code that tags the verification launch so onActivityResult can tell its result
     * apart.
     */
    private static final int REQUEST_VERIFICATION_CODE = 149;

    public final ObservableField<Boolean> isSignUp = new ObservableField<>();

    public final ObservableField<String> phoneNumber = new ObservableField<>("");

    public long lastClickTime = 0;

    public PhoneNumberBinding binding;

    @Override
    public void onClick(View v) {
        // Ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;
            case R.id.btn_next_step:
                Intent intent = new Intent(this, PhoneVerificationActivity.class);

                intent.putExtra("PHONE_NUMBER", phoneNumber.get());
                // isSignUp is set from a primitive in init during onCreate, so it is non-null by
                // the time a tap arrives.
                intent.putExtra("is_sign_up", isSignUp.get());

                startActivityForResult(intent, REQUEST_VERIFICATION_CODE);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_number);

        init();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        phoneNumber.set(s.toString());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed verification leaves this screen open so the number can be changed
        // and retried.
        if (requestCode == REQUEST_VERIFICATION_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void init() {
        // Defaults to true when the extra is absent, the same default PhoneVerificationActivity
        // uses.
        boolean isSignUp = getIntent().getBooleanExtra("is_sign_up", true);

        this.isSignUp.set(isSignUp);

        binding.setActivity(this);
    }
}
