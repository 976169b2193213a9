/*
 * Sends a verification request for the phone number passed in the "PHONE" extra, shows a 30-second
 * countdown, and collects an entry typed across six input boxes. onCreate fires the first request
 * and starts the countdown. The resend link clears the boxes, restarts the countdown and repeats
 * the request. The submit button joins the six boxes into one string and checks it together with
 * the phone number. A registered result stores the returned access token in the "APP_PREF"
 * preferences and returns RESULT_OK. Other results only close the loading dialog and show a
 * message.
 */
package com.tms.tada.mypage;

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

import com.tms.tada.R;

import account.ServerClient;

import adapters.TextBindingAdapter;

import app.binding.ModifyPhoneVerificationBinding;

import dialog.LoadingDialog;

import request.PhoneRequest;
import model.PhoneVerifyRequest;

import pdf417.ServiceFactory;

public class ModifyPhoneVerificationActivity extends AppCompatActivity implements
        View.OnClickListener,
        TextBindingAdapter.TextChangeListener {

    public long lastClickTime = 0;
    public LoadingDialog progressDialog;
    public ServerClient apiClient;
    public Handler handler;
    public ModifyPhoneVerificationBinding binding;
    public final ObservableField<String> phoneField = new ObservableField<>("");
    /**
     * Seconds left on the countdown. It starts at 30 and is lowered only by countdownRunnable.
     */
    public final ObservableField<Integer> countdownSeconds = new ObservableField<>(0);

    /**
     * Ticks once per second on handler. From 30, the first run (posted at once) sets 29 and
     * reschedules itself, and the run that finds 0 stops, so about 30 seconds pass from start to
     * stop. Each run calls executePendingBindings so the layout shows the new count at once.
     */
    public final Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            if (countdownSeconds.get() > 0) {
                // The next tick is scheduled before the decrement, so the check always sees the
                // value this tick is about to lower.
                handler.postDelayed(this, 1000);
                countdownSeconds.set(countdownSeconds.get() - 1);

            } else {
                handler.removeCallbacks(countdownRunnable);
            }
            binding.executePendingBindings();
        }
    };
    /**
     * Result of the check. Only onRegistered ends the screen; an error or onNotRegistered leaves
     * the boxes as typed so the user can submit again.
     */
    public final ServerClient.AccountCallback verifyCallback = new ServerClient.AccountCallback() {

        @Override
        public void onError(final String message) {
            progressDialog.dismiss();
            Toast.makeText(ModifyPhoneVerificationActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRegistered(final String accessToken) {
            progressDialog.dismiss();

            // The token is kept under "token" in the private "APP_PREF" file. apply writes it in
            // the background without blocking this thread.
            final SharedPreferences pref = getSharedPreferences("APP_PREF", MODE_PRIVATE);
            pref.edit().putString("token", accessToken).apply();

            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onNotRegistered() {
            progressDialog.dismiss();
            Toast.makeText(ModifyPhoneVerificationActivity.this, "帳戶不存在", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Used for both the first send and each resend. Success only closes the dialog and shows no
     * message.
     */
    public final ServerClient.ErrorCallback resendCallback = new ServerClient.ErrorCallback() {

        @Override
        public void onError(final String message) {
            progressDialog.dismiss();
            Toast.makeText(ModifyPhoneVerificationActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(final String message) {
            progressDialog.dismiss();
        }
    };

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_phone_verification);
        final Intent intent = getIntent();
        final String phone = intent.getStringExtra("PHONE");
        phoneField.set(phone);

        binding.setActivity(this);
        handler = new Handler();
        progressDialog = new LoadingDialog(this);
        apiClient = new ServerClient(this);

        // This dialog is closed by resendCallback on either outcome.
        progressDialog.show();
        apiClient.verifyPhone(new PhoneRequest(phoneField.get()), resendCallback);

        countdownSeconds.set(30);
        handler.post(countdownRunnable);

        // Runs once before any typing so the button's enabled state and background already match
        // the boxes.
        updateSubmitButton();
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so countdownRunnable no longer runs on handler once the activity is
        // destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) { return; }
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.imb_back:
                handler.removeCallbacks(countdownRunnable);
                finish(); break;

            case R.id.text_clear:
                binding.phoneInput.getText().clear();
                binding.codeInput.getText().clear();
                binding.nameInput.getText().clear();
                binding.birthInput.getText().clear();
                binding.numberInput.getText().clear();
                binding.extraInput.getText().clear();
                binding.phoneInput.requestFocus(); break;

            case R.id.text_resend:
                binding.phoneInput.getText().clear();
                binding.codeInput.getText().clear();
                binding.nameInput.getText().clear();
                binding.birthInput.getText().clear();
                binding.numberInput.getText().clear();
                binding.extraInput.getText().clear();
                binding.phoneInput.requestFocus();

                countdownSeconds.set(30);
                // Removing first keeps a single tick chain. Without it, a resend during a running
                // countdown would add a second chain and lower the count twice per second.
                handler.removeCallbacks(countdownRunnable);
                handler.post(countdownRunnable);

                // The resend targets the number from the "PHONE" extra, not anything typed in the
                // boxes.
                apiClient.verifyPhone(new PhoneRequest(phoneField.get()), resendCallback); break;

            case R.id.btn_update_phone:
                progressDialog.show();
                // The entry is the six boxes joined in on-screen order. For example, boxes holding
                // 4, 8, 1, 5, 9, 2 give "481592". A box holding more than one character
                // contributes all of it.
                final String serial = binding.phoneInput.getText().toString()
                        + binding.codeInput.getText().toString()
                        + binding.nameInput.getText().toString()
                        + binding.birthInput.getText().toString()
                        + binding.numberInput.getText().toString()
                        + binding.extraInput.getText().toString();
                final PhoneVerifyRequest request = new PhoneVerifyRequest(phoneField.get(), serial);
                // The dialog opened above is closed by whichever verifyCallback method runs.
                apiClient.checkLoginStatus(request, verifyCallback); break;
        }
    }

    /**
     * Runs for edits in any box. All five checks run on every call, so several focus moves can
     * happen in one call, and the button state is refreshed last.
     */
    @Override
    public final void afterTextChanged(final Editable s) {
        // Move focus to the next box once the current one holds a character.
        if (ServiceFactory.textLength(binding.phoneInput) == 1) {
            binding.phoneInput.clearFocus();
            binding.codeInput.requestFocus();
        }
        if (ServiceFactory.textLength(binding.codeInput) == 1) {
            binding.codeInput.clearFocus();
            binding.nameInput.requestFocus();
        }
        if (ServiceFactory.textLength(binding.nameInput) == 1) {
            binding.nameInput.clearFocus();
            binding.birthInput.requestFocus();
        }
        if (ServiceFactory.textLength(binding.birthInput) == 1) {
            binding.birthInput.clearFocus();
            binding.numberInput.requestFocus();
        }
        if (ServiceFactory.textLength(binding.numberInput) == 1) {
            binding.numberInput.clearFocus();
            binding.extraInput.requestFocus();
        }
        updateSubmitButton();
    }

    /**
     * Enables the button only when ServiceFactory.textLength is above zero for all six boxes. The
     * background drawable is switched together with the enabled flag so the look always matches
     * it.
     */
    public final void updateSubmitButton() {
        if (ServiceFactory.textLength(binding.phoneInput) > 0 &&
                ServiceFactory.textLength(binding.codeInput) > 0 &&
                ServiceFactory.textLength(binding.nameInput) > 0 &&
                ServiceFactory.textLength(binding.birthInput) > 0 &&
                ServiceFactory.textLength(binding.numberInput) > 0 &&
                ServiceFactory.textLength(binding.extraInput) > 0) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackgroundResource(R.drawable.shape_button_full_big_enable);
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackgroundResource(R.drawable.shape_button_full_big_disable);
        }
    }

}
