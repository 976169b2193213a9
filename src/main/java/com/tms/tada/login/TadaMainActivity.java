/*
 * Entry screen of the login flow: it tries an automatic sign-in from a saved token and otherwise
 * offers sign-up, sign-in and a policy dialog. onCreate binds the layout with this activity as the
 * click handler. If the "APP_PREF" preferences hold a token, onCreate asks ServerClient to load
 * the user's data and opens TabManagerActivity on success. Each sign-up or sign-in button starts
 * its screen with request code 123, and onActivityResult closes this screen once any of them
 * returns RESULT_OK. onClick drops taps that arrive less than a second after the last accepted
 * one.
 */
package com.tms.tada.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.login.sign_in.SignInActivity;
import com.tms.tada.login.sign_up.PhoneNumberActivity;
import com.tms.tada.login.sign_up.ThirdPartySignUpActivity;

import account.ResultListener;
import account.ServerClient;

import app.binding.CardBinding;
import app.location.ClickListener;
import dialog.PolicyDialog;
import signup.SignUpData;

public class TadaMainActivity extends AppCompatActivity implements ClickListener {

    /**
     * Created in onCreate, so onClick's null check only matters if a click could arrive before
     * that.
     */
    public PolicyDialog policyDialog;
    /**
     * Starting at 0 lets the first tap through, since elapsedRealtime counts from boot and is
     * normally well past one second.
     */
    public long lastClickTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_tada_main);
        binding.setViewModel(this);

        policyDialog = new PolicyDialog(this);
        // Whatever PolicyDialog routes to clickListener cancels the dialog, so it needs no close
        // handling of its own here.
        policyDialog.clickListener = v -> policyDialog.cancel();

        // A stored token signs the user back in: the data loads as after a sign-in and the home
        // tabs open with this start's extras (a tapped news notification's id and type). A token
        // the server refuses leaves this screen as it is.
        SharedPreferences preferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token != null) {
            // A missing Firebase token is sent as an empty string rather than skipping the
            // request.
            new ServerClient(this).loadUserData(token, preferences.getString("firebaseToken", ""), new ResultListener() {
                @Override
                public void onSuccess(String message) {
                    Intent home = new Intent(TadaMainActivity.this, TabManagerActivity.class);
                    // With no extras the home screen opens with a plain intent.
                    if (getIntent().getExtras() != null) {
                        home.putExtras(getIntent().getExtras());
                    }
                    startActivity(home);
                    // Finishing keeps this screen out of the back stack, so Back from the tabs
                    // does not return here.
                    finish();
                }

                @Override
                public void onError(String message) {
                }
            });
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three flows share code 123, so a RESULT_OK from any of them closes this screen;
        // SignInActivity, for example, sets it right after opening the tabs.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        // The time is taken only for accepted taps: taps at 5000 ms, 5600 ms and 6100 ms give
        // accept, ignore (600 ms gap) and accept (1100 ms after 5000).
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent;
        switch (view.getId()) {
            case R.id.sign_up_with_normal:
                // Both sign-up paths reset SignUpData before starting; the sign-in path does not
                // touch it.
                SignUpData.clear();
                Intent intentSignUpPhone = new Intent(this, PhoneNumberActivity.class);
                // is_sign_up tells the shared PhoneNumberActivity which flow it serves;
                // SignInActivity opens it with false for phone sign-in.
                intentSignUpPhone.putExtra("is_sign_up", true);
                startActivityForResult(intentSignUpPhone, 123);
                break;
            case R.id.sign_up_with_3rd_party:
                SignUpData.clear();
                intent = new Intent(this, ThirdPartySignUpActivity.class);
                startActivityForResult(intent, 123);
                break;
            case R.id.text_sign_in:
                Intent intentSignInPhone = new Intent(this, SignInActivity.class);
                startActivityForResult(intentSignInPhone, 123);
                break;
            case R.id.text_policy:
                if (policyDialog != null) {
                    policyDialog.show();
                }
                break;
        }
    }
}
