/*
 * Sign-up step that collects an email address and a terms checkbox. The text and check-change
 * callbacks mirror both into observable fields, and the next-step tap copies them into the
 * SignUpData singleton before opening NameActivity.
 */
package com.tms.tada.login.sign_up;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.binding.EmailSignUpBinding;
import app.location.ClickListener;

import com.tms.tada.R;

import signup.SignUpData;

import adapters.TextBindingAdapter;

public class EmailActivity extends AppCompatActivity implements ClickListener,
        TextBindingAdapter.TextChangeListener, CompoundButton.OnCheckedChangeListener {
    public final ObservableField<String> email = new ObservableField<>("");

    /**
     * Starts false, so an untouched checkbox counts as not agreed.
     */
    public final ObservableField<Boolean> agreedToTerms = new ObservableField<>(false);

    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        // Ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.imb_back:
                finish();
                break;
            case R.id.btn_next_step:
                SignUpData signUpData = SignUpData.getInstance();

                signUpData.email = email.get();

                // Stored inverted: a ticked box gives optOut false, an unticked one gives optOut
                // true.
                signUpData.optOut = !agreedToTerms.get();

                // This screen is not finished, so it stays on the back stack and back from
                // NameActivity returns here.
                startActivity(new Intent(this, NameActivity.class));

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EmailSignUpBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_email);

        binding.setActivity(this);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Keeps email in step with the input so the next-step tap reads the latest text.
        email.set(s.toString());
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        agreedToTerms.set(isChecked);
    }
}
