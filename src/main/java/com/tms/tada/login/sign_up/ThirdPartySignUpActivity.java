/*
 * Signs up or signs in through Facebook. A tap on the Facebook button shows the progress dialog
 * and starts FacebookHelper's login, and activity results are handed back to FacebookHelper. On
 * success the Facebook id, access token and, when available, email and name go into the SignUpData
 * singleton, and a RegistrationRequest is checked with the server. A known account loads user data
 * and opens TabManagerActivity; an unknown one opens PhoneNumberActivity in sign-up mode, where
 * the later steps reuse the stored Facebook data.
 */
package com.tms.tada.login.sign_up;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import account.ResultListener;
import account.ServerClient;

import app.binding.AbstractButtonContainerBinding;
import app.location.ClickListener;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import order.OrderPresenter;

import request.RegistrationRequest;

import profile.ProfileStore;
import auth.FacebookProfile;

import facebook.FacebookHelper;

import signup.SignUpData;

import dialog.LoadingDialog;

public class ThirdPartySignUpActivity extends AppCompatActivity implements ClickListener {
    public long lastClickTime = 0;

    public LoadingDialog progressDialog;

    public FacebookHelper facebookHelper;

    /**
     * Last step for a known account: stores the token in APP_PREF and opens the main screen; this
     * screen itself is not finished here.
     */
    public final ResultListener loginCallback = new ResultListener() {
        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            Toast.makeText(ThirdPartySignUpActivity.this, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String token) {
            progressDialog.dismiss();

            getSharedPreferences("APP_PREF", MODE_PRIVATE).edit().putString("token", token).apply();

            startActivity(new Intent(ThirdPartySignUpActivity.this, TabManagerActivity.class));
        }
    };

    public final ServerClient.AccountCallback signUpCallback = new ServerClient.AccountCallback() {

        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            Toast.makeText(ThirdPartySignUpActivity.this, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRegistered(String token) {
            // A registered answer without a token is treated as a failed sign-in and reported with
            // the sign_in_error string.
            if (token == null) {
                progressDialog.dismiss();
                Toast.makeText(ThirdPartySignUpActivity.this, R.string.sign_in_error, Toast.LENGTH_SHORT).show();
            } else {
                // A new ServerClient is created for this one load; the progress dialog stays up
                // until loginCallback dismisses it.
                ServerClient serverClient = new ServerClient(ThirdPartySignUpActivity.this);
                SharedPreferences sharedPreferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);
                String firebaseToken = sharedPreferences.getString("firebaseToken", "");

                serverClient.loadUserData(token, firebaseToken, loginCallback);
            }
        }

        @Override
        public void onNotRegistered() {
            // The user must first verify a phone number; PhoneNumberActivity then leads through
            // PhoneVerificationActivity to the remaining sign-up screens.
            progressDialog.dismiss();

            Intent intent = new Intent(ThirdPartySignUpActivity.this, PhoneNumberActivity.class);

            intent.putExtra("is_sign_up", true);

            startActivity(intent);
        }
    };

    public final FacebookHelper.LoginCallback facebookCallback = new FacebookHelper.LoginCallback() {
        @Override
        public void onSuccess(String token, OrderPresenter orderPresenter) {
            Parcelable.Creator<FacebookProfile> creator = FacebookProfile.CREATOR;
            // The Facebook id is read from the current profile in ProfileStore, while the access
            // token comes from the callback.
            FacebookProfile lineUserInfo = ProfileStore.Companion.getInstance().currentProfile;
            SignUpData signUpData = SignUpData.getInstance();

            signUpData.facebookId = lineUserInfo.id;
            signUpData.accessToken = token;

            // Without orderPresenter, email and name keep whatever SignUpData already held, and
            // that email is still sent in the request.
            if (orderPresenter != null) {
                signUpData.email = orderPresenter.getEmail();
                signUpData.name = orderPresenter.getName();
            }

            ServerClient presenter = new ServerClient(ThirdPartySignUpActivity.this);

            RegistrationRequest registrationRequest = new RegistrationRequest(signUpData.facebookId,
                    signUpData.accessToken, signUpData.email, false);

            presenter.checkRegistration(registrationRequest, signUpCallback);
        }

        @Override
        public void onError(String error) {
            progressDialog.dismiss();

            Toast.makeText(ThirdPartySignUpActivity.this, error, Toast.LENGTH_SHORT).show();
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
            case R.id.imb_back:
                finish();
                break;
            case R.id.sign_up_with_facebook:
                // Shown before login starts and dismissed by whichever callback ends the flow, on
                // success or error.
                progressDialog.show();
                facebookHelper.login(facebookCallback);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AbstractButtonContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_3rd_party);

        binding.setImageButtonContainerHandler(this);

        init();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result received here is handed to FacebookHelper unfiltered, together with its
        // request code.
        facebookHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public final void init() {
        // Called from onCreate after the binding is set, so both fields exist before any click can
        // arrive.
        progressDialog = new LoadingDialog(this);

        facebookHelper = new FacebookHelper(this);
    }
}
