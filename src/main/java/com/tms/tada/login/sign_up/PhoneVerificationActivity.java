/*
 * Checks a six-digit SMS code for a phone number, then either signs the user in or continues the
 * sign-up. onCreate requests a code through ServerClient and starts a 30-second resend countdown
 * driven by a Handler; the six digit boxes move focus forward as they fill and enable the submit
 * button only when all hold text. Submitting sends a VerifyRequest to checkLoginStatus: a
 * registered number loads user data and opens TabManagerActivity, an unknown number continues
 * sign-up with the phone stored in SignUpData or, when signing in, shows an account error.
 */
package com.tms.tada.login.sign_up;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.binding.PhoneVerificationBinding;
import app.location.ClickListener;

import sms.SmsResultListener;

import account.ResultListener;
import account.ServerClient;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import request.VerifyRequest;

import pdf417.ServiceFactory;

import adapters.TextBindingAdapter;
import dialog.LoadingDialog;
import signup.SignUpData;

public class PhoneVerificationActivity extends AppCompatActivity implements ClickListener,
        TextBindingAdapter.TextChangeListener {
    public static final int INITIAL_FLAG = 0;

    /**
     * Seconds left before resend; read by the layout and decremented by countdownTask.
     */
    public final ObservableField<Integer> countdownSeconds = new ObservableField<>();

    public final ObservableField<String> phoneNumber = new ObservableField<>();

    public final ObservableField<Boolean> isSignUp = new ObservableField<>();

    public PhoneVerificationBinding binding;

    public long lastClickTime = 0;

    public Handler handler;

    public LoadingDialog progressDialog;

    public ServerClient presenter;

    // Counts the resend timer down once a second until it reaches zero
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Trace from 30: the first run happens at once and shows 29, each later run a second
            // apart takes one off, so 0 appears after about 29 seconds and the run after that
            // stops rescheduling.
            if (countdownSeconds.get() > 0) {
                handler.postDelayed(this, 1000);
                countdownSeconds.set(countdownSeconds.get() - 1);
            } else {
                handler.removeCallbacks(countdownTask);
            }
            // Makes the layout re-read the countdown and other bound values after each tick.
            binding.invalidateAll();
        }
    };

    /**
     * Passed to every sendSmsCode call, both from onCreate and from resend.
     */
    public final SmsResultListener resendTimer = new SmsResultListener(this);

    /**
     * Result of checking the typed code: onRegistered means the number already has an account,
     * onNotRegistered means it does not.
     */
    public final ServerClient.AccountCallback verifyCallback = new ServerClient.AccountCallback() {

        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            Toast.makeText(PhoneVerificationActivity.this, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRegistered(String token) {
            SharedPreferences sharedPreferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);

            String firebaseToken = sharedPreferences.getString("firebaseToken", "");

            // The progress dialog stays shown here; resendCallback dismisses it once user data is
            // loaded or the load fails.
            presenter.loadUserData(token, firebaseToken, resendCallback);
        }

        @Override
        public void onNotRegistered() {
            progressDialog.dismiss();

            // In sign-up mode an unknown number is the expected case; in sign-in mode it is an
            // error shown inline.
            if (isSignUp.get()) {
                SignUpData signUpData = SignUpData.getInstance();

                signUpData.phone = phoneNumber.get();

                // A non-null email, such as one copied from a Facebook profile, skips
                // EmailActivity and goes straight to NameActivity.
                Intent intent = signUpData.email != null ? new Intent(PhoneVerificationActivity.this,
                        NameActivity.class)
                        : new Intent(PhoneVerificationActivity.this, EmailActivity.class);

                startActivity(intent);
            } else {
                binding.accountErrorText.setText(getResources().getString(R.string.notify_account_is_not_exist));
                binding.accountErrorText.setVisibility(View.VISIBLE);
            }
        }
    };

    public final ResultListener resendCallback = new ResultListener() {
        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            Toast.makeText(PhoneVerificationActivity.this, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String token) {
            progressDialog.dismiss();

            getSharedPreferences("APP_PREF", MODE_PRIVATE).edit().putString("token", token).apply();

            startActivity(new Intent(PhoneVerificationActivity.this, TabManagerActivity.class));

            // RESULT_OK lets PhoneNumberActivity close itself too, so back from the main screen
            // does not return to these steps.
            setResult(RESULT_OK);

            finish();
        }
    };

    @Override
    public void onClick(View view) {
        // Ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.btn_next_step:
                progressDialog.show();

                // Joins the boxes in order, so boxes holding 1,2,3,4,5,6 give "123456"; the button
                // is only enabled once every box has text.
                String code = binding.digit1.getText().toString() + binding.digit2.getText().toString()
                        + binding.digit3.getText().toString() + binding.digit4.getText().toString()
                        + binding.digit5.getText().toString() + binding.digit6.getText().toString();

                VerifyRequest verifyRequest = new VerifyRequest(phoneNumber.get(), code);

                presenter.checkLoginStatus(verifyRequest, verifyCallback);

                break;
            case R.id.text_clear:
                binding.digit1.getText().clear();
                binding.digit2.getText().clear();
                binding.digit3.getText().clear();
                binding.digit4.getText().clear();
                binding.digit5.getText().clear();
                binding.digit6.getText().clear();

                binding.digit1.requestFocus();
                break;
            case R.id.text_resend:
                binding.digit1.getText().clear();
                binding.digit2.getText().clear();
                binding.digit3.getText().clear();
                binding.digit4.getText().clear();
                binding.digit5.getText().clear();
                binding.digit6.getText().clear();

                binding.digit1.requestFocus();

                // Restarts the resend countdown at 30 before asking for a new code.
                countdownSeconds.set(30);

                handler.post(countdownTask);

                presenter.sendSmsCode(phoneNumber.get(), resendTimer);

                break;
            case R.id.imb_back:
                // Stops the countdown before leaving so it does not keep posting to a closing
                // screen.
                handler.removeCallbacks(countdownTask);
                finish();

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(PhoneVerificationActivity.this, R.layout.activity_phone_verification);

        String phone = getIntent().getStringExtra("PHONE_NUMBER");

        phoneNumber.set(phone);

        // Defaults to sign-up when the extra is absent.
        boolean isSignUp = getIntent().getBooleanExtra("is_sign_up", true);

        this.isSignUp.set(isSignUp);

        binding.setActivity(this);

        progressDialog = new LoadingDialog(this);

        presenter = new ServerClient(this);

        handler = new Handler();

        presenter.sendSmsCode(phoneNumber.get(), resendTimer);

        countdownSeconds.set(30);

        handler.post(countdownTask);

        // Run once here so the button starts disabled while the boxes are empty.
        updateVerifyButton();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the Handler does not run countdownTask against a destroyed
        // activity's binding.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Move focus to the next digit box once one is filled
        if (binding.digit1.hasFocus() && ServiceFactory.getLength(binding.digit1) == 1) {
            binding.digit1.clearFocus();
            binding.digit2.requestFocus();
        } else if (binding.digit2.hasFocus() && ServiceFactory.getLength(binding.digit2) == 1) {
            binding.digit2.clearFocus();
            binding.digit3.requestFocus();
        } else if (binding.digit3.hasFocus() && ServiceFactory.getLength(binding.digit3) == 1) {
            binding.digit3.clearFocus();
            binding.digit4.requestFocus();
        } else if (binding.digit4.hasFocus() && ServiceFactory.getLength(binding.digit4) == 1) {
            binding.digit4.clearFocus();
            binding.digit5.requestFocus();
        } else if (binding.digit5.hasFocus() && ServiceFactory.getLength(binding.digit5) == 1) {
            binding.digit5.clearFocus();
            binding.digit6.requestFocus();
        }

        // Rechecked on every edit, including deletions, so clearing a box disables the button
        // again.
        updateVerifyButton();
    }

    public final void updateVerifyButton() {
        if (ServiceFactory.getLength(binding.digit1) > 0 && ServiceFactory.getLength(binding.digit2) > 0
                && ServiceFactory.getLength(binding.digit3) > 0
                && ServiceFactory.getLength(binding.digit4) > 0
                && ServiceFactory.getLength(binding.digit5) > 0
                && ServiceFactory.getLength(binding.digit6) > 0) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackgroundResource(R.drawable.shape_register_button_enable);
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackgroundResource(R.drawable.shape_register_button_disable);
        }
    }
}
