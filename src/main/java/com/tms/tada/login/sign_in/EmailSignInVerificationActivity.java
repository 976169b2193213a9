/*
 * Second step of e-mail sign-in: the user types a six-character code, one character per box, and
 * it is checked for the address passed as the EMAIL extra. init sets up the binding, a
 * ServerClient and a Handler that drives a 30-second countdown; a resend restarts that countdown.
 * Typing moves focus between the boxes and enables the confirm button only when every box has
 * text. Confirming runs ConfirmEmailCodeTask on a new thread with verifyCallback installed on the
 * client, and its onToken loads the user's data. On success the token is saved, the home tabs open
 * and RESULT_OK travels back through the screens that started this one.
 */
package com.tms.tada.login.sign_in;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import account.ConfirmEmailCodeTask;
import account.EmailSignInListener;
import account.ResultListener;
import account.ServerClient;

import adapters.TextBindingAdapter;

import app.binding.EmailSignInVerificationBinding;

import app.location.ClickListener;

import pdf417.ServiceFactory;

public class EmailSignInVerificationActivity extends AppCompatActivity implements ClickListener, TextBindingAdapter.TextChangeListener {

    public ServerClient authClient;
    public final ObservableField<String> email = new ObservableField<>();
    public EmailSignInVerificationBinding binding;
    /**
     * Seconds left, set to 30 in init and on resend; it must be set before the runnable is posted,
     * because run unboxes it.
     */
    public final ObservableField<Integer> countdown = new ObservableField<>();
    public Handler handler;
    // Counts down once per second until it reaches zero
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The next tick is queued before the decrement, so a start at 30 shows 29, 28 … 0 a
            // second apart, and the tick that reads 0 stops.
            if (countdown.get() > 0) {
                handler.postDelayed(this, 1000);
                countdown.set(countdown.get() - 1);
            }
            else {
                // Also drops any other queued post of this runnable, so no stray tick runs after
                // zero.
                handler.removeCallbacks(countdownRunnable);
            }
            // Pushes the new countdown value to the views at once instead of on the next frame.
            binding.executePendingBindings();
        }
    };

    @Override
    public final void afterTextChanged(Editable editable) {
        // Move focus to the next digit box once the current one is filled
        if (ServiceFactory.getTextLength(binding.inputFirst) == 1) {
            binding.inputFirst.clearFocus();
            binding.inputSecond.requestFocus();
        }
        if (ServiceFactory.getTextLength(binding.inputSecond) == 1) {
            binding.inputSecond.clearFocus();
            binding.inputThird.requestFocus();
        }
        if (ServiceFactory.getTextLength(binding.inputThird) == 1) {
            binding.inputThird.clearFocus();
            binding.inputFourth.requestFocus();
        }
        if (ServiceFactory.getTextLength(binding.inputFourth) == 1) {
            binding.inputFourth.clearFocus();
            binding.inputFifth.requestFocus();
        }
        if (ServiceFactory.getTextLength(binding.inputFifth) == 1) {
            binding.inputFifth.clearFocus();
            binding.inputSixth.requestFocus();
        }

        // Recomputed after every edit, so deleting any character disables the button again.
        updateSubmitButton();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imb_back) {
            handler.removeCallbacks(countdownRunnable);
            finish();
        }
        else if (id == R.id.text_clear) {
            binding.inputFirst.getText().clear();
            binding.inputSecond.getText().clear();
            binding.inputThird.getText().clear();
            binding.inputFourth.getText().clear();
            binding.inputFifth.getText().clear();
            binding.inputSixth.getText().clear();
            binding.inputFirst.requestFocus();
        }
        else if (id == R.id.text_resend) {
            binding.inputFirst.getText().clear();
            binding.inputSecond.getText().clear();
            binding.inputThird.getText().clear();
            binding.inputFourth.getText().clear();
            binding.inputFifth.getText().clear();
            binding.inputSixth.getText().clear();
            binding.inputFirst.requestFocus();

            countdown.set(30);
            handler.post(countdownRunnable);
            // A sent code only restarts the countdown above; an error is shown as a toast.
            authClient.signInWithEmail(email.get(), resendListener);
        }
        else if (id == R.id.btn_next_step) {
            // The code is the six boxes joined in order; the button is enabled only when none is
            // empty.
            String verificationCode = binding.inputFirst.getText().toString() +
                    binding.inputSecond.getText().toString() +
                    binding.inputThird.getText().toString() +
                    binding.inputFourth.getText().toString() +
                    binding.inputFifth.getText().toString() +
                    binding.inputSixth.getText().toString();

            // The listener must be on authClient before the task thread starts, since that shared
            // client is the only link between the task and this screen.
            authClient.emailListener = verifyCallback;
            new Thread(new ConfirmEmailCodeTask(authClient, email.get(), verificationCode)).start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_sign_in_verification);
        init();
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the runnable does not touch the binding after the screen is
        // destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    public final void init() {
        // The local countryCode holds the address sent by EmailSignInActivity under "EMAIL".
        String countryCode = getIntent().getStringExtra("EMAIL");
        email.set(countryCode);

        binding.setActivity(this);

        authClient = new ServerClient(this);
        // A no-argument Handler binds to the calling thread's looper; here that is the main
        // thread, so the countdown runs on the UI thread.
        handler = new Handler();

        // Sets the button's starting state from the boxes before any typing.
        updateSubmitButton();
        countdown.set(30);
        handler.post(countdownRunnable);
    }

    public final void updateSubmitButton() {
        if (ServiceFactory.getTextLength(binding.inputFirst) > 0 &&
                ServiceFactory.getTextLength(binding.inputSecond) > 0 &&
                ServiceFactory.getTextLength(binding.inputThird) > 0 &&
                ServiceFactory.getTextLength(binding.inputFourth) > 0 &&
                ServiceFactory.getTextLength(binding.inputFifth) > 0 &&
                ServiceFactory.getTextLength(binding.inputSixth) > 0) {
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setBackgroundResource(R.drawable.shape_register_button_enable);
        }
        else {
            binding.confirmButton.setEnabled(false);
            binding.confirmButton.setBackgroundResource(R.drawable.shape_register_button_disable);
        }
    }

    /**
     * onToken gets an id, named userId here and token in the listener class, and loads that user's
     * data; the result goes to resendCallback.
     */
    public final EmailSignInVerificationListener verifyCallback = new EmailSignInVerificationListener() {
        @Override
        public void onToken(String userId) {
            SharedPreferences preferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);
            String firebaseToken = preferences.getString("firebaseToken", "");
            authClient.loadUserData(userId, firebaseToken, resendCallback);
        }
    };

    public final EmailSignInListener resendListener = new EmailSignInListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(String error) {
            Toast.makeText(EmailSignInVerificationActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    };

    public final ResultListener resendCallback = new ResultListener() {
        @Override
        public void onError(String error) {
            Toast.makeText(EmailSignInVerificationActivity.this, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String token) {
            SharedPreferences preferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);
            // The saved "token" is what TadaMainActivity reads for automatic sign-in on a later
            // start.
            preferences.edit().putString("token", token).apply();

            Intent intent = new Intent(EmailSignInVerificationActivity.this, TabManagerActivity.class);
            startActivity(intent);
            // RESULT_OK goes back through EmailSignInActivity (356), SignInActivity (156) and
            // TadaMainActivity (123), and each of them finishes.
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * Receives the token of a confirmed e-mail code; ServerClient toasts its errors on owner.
     */
    public abstract class EmailSignInVerificationListener {
        /**
         * The enclosing activity, so code that holds only a listener can still reach a Context.
         */
        public final EmailSignInVerificationActivity owner = EmailSignInVerificationActivity.this;

        public abstract void onToken(String token);
    }
}
