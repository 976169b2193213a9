/*
 * Final sign-up step: lets the user pick a birth date, then registers the collected sign-up data
 * and signs in. Tapping finish copies the birthday into the shared SignUpData singleton, sets
 * tokenListener on the ServerClient and runs RegisterTask on a new thread. The token it reports is
 * saved under "token" in the APP_PREF preferences. That token and the stored Firebase token go to
 * loadUserData, whose callback dismisses the loading dialog and either shows the error or opens
 * TabManagerActivity and closes this screen.
 */
package com.tms.tada.login.sign_up;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import account.RegisterTask;
import account.ServerClient;
import account.ResultListener;

import app.binding.BirthdayBinding;
import app.location.ClickListener;

import birthday.BirthdayDateListener;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import java.util.Calendar;

import signup.SignUpData;
import dialog.LoadingDialog;

public class BirthdayActivity extends AppCompatActivity implements ClickListener {
    /**
     * Starts as null; whatever it holds when finish is tapped is copied into SignUpData.birthday.
     */
    public final ObservableField<String> birthday = new ObservableField<>();

    public long lastClickTime = 0;

    public LoadingDialog loadingDialog;
    public ServerClient serverClient;
    public Calendar calendar;
    public int year;
    public int month;
    public int day;

    public final TokenListener tokenListener = new TokenListener() {
        @Override
        public void onToken(String token) {
            // Saves the registration token first, so it is stored even if the later user-data load
            // fails; onSuccess then overwrites it with the token loadUserData returns.
            SharedPreferences sharedPreferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);

            sharedPreferences.edit().putString("token", token).apply();

            // An empty string is passed when no Firebase token has been stored.
            String firebaseToken = sharedPreferences.getString("firebaseToken", "");

            serverClient.loadUserData(token, firebaseToken, requestCallback);
        }
    };

    public final ResultListener requestCallback = new ResultListener() {
        @Override
        public void onError(String error) {
            loadingDialog.dismiss();
            Toast.makeText(BirthdayActivity.this, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String token) {
            loadingDialog.dismiss();

            getSharedPreferences("APP_PREF", MODE_PRIVATE).edit().putString("token", token).apply();

            startActivity(new Intent(BirthdayActivity.this, TabManagerActivity.class));
            finish();
        }
    };

    @Override
    public void onClick(View view) {
        // Ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }

        // Stamped only for taps that pass the check, so the one-second window counts from the last
        // accepted tap.
        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.imb_back:
                finish();
                break;
            case R.id.btn_finish:
                loadingDialog.show();

                SignUpData signUpData = SignUpData.getInstance();

                signUpData.birthday = birthday.get();

                // Set before the thread starts so the listener is in place when the background
                // task reports a token.
                serverClient.birthdayListener = tokenListener;

                // Registration runs off the main thread; the dialog shown above stays up until
                // requestCallback dismisses it.
                Thread thread = new Thread(new RegisterTask(serverClient, signUpData));
                thread.start();
                break;
            case R.id.layout_birthday:
                // The picker opens on the date held by calendar, which is the moment onCreate ran;
                // Calendar.MONTH is zero-based, as DatePickerDialog expects.
                DatePickerDialog datePickerDialog = new DatePickerDialog(BirthdayActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT, new BirthdayDateListener(BirthdayActivity.this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BirthdayBinding binding = DataBindingUtil.setContentView(BirthdayActivity.this, R.layout.activity_birthday);

        binding.setActivity(this);

        serverClient = new ServerClient(this);

        loadingDialog = new LoadingDialog(this);

        calendar = Calendar.getInstance();
    }

    /**
     * Receives the token of a finished registration; ServerClient reports its errors on owner.
     */
    public abstract class TokenListener {
        public final BirthdayActivity owner = BirthdayActivity.this;

        public abstract void onToken(String token);
    }
}
