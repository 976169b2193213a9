/*
 * Sign-in method picker: e-mail sign-in, phone sign-in and the sign-up link open their screens
 * with request code 156, while Facebook login runs here. A Facebook token and profile go to
 * ServerClient.checkRegistration. A registered account's id is then passed to loadUserData, whose
 * token is saved before TabManagerActivity opens. A successful sign-in, whether from a child
 * screen or the Facebook chain, sets RESULT_OK and finishes. The loading dialog shown for Facebook
 * is dismissed when the chain ends in an error, an unregistered account or a loaded token.
 */
package com.tms.tada.login.sign_in;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.login.sign_up.PhoneNumberActivity;

import account.ResultListener;
import account.ServerClient;

import app.binding.LoginMethodBinding;

import app.location.ClickListener;

import auth.FacebookProfile;

import request.LoginRequest;

import session.AppSession;

import facebook.FacebookHelper;

import dialog.LoadingDialog;

public class SignInActivity extends AppCompatActivity implements ClickListener {

    public LoginMethodBinding binding;
    public FacebookHelper facebookHelper;
    public LoadingDialog progressDialog;
    /**
     * Same one-second tap filter as the entry screen; 0 lets the first tap through.
     */
    private long lastClickTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        binding.setViewModel(this);

        facebookHelper = new FacebookHelper(this);
        progressDialog = new LoadingDialog(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any code other than 156 is assumed to come from Facebook login and goes to
        // facebookHelper.
        if (requestCode == 156) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
        else {
            facebookHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent;
        // Cases that open a screen break out to the shared startActivityForResult below; Facebook,
        // back and unknown ids return early.
        switch (view.getId()) {
            case R.id.sign_in_with_email:
                intent = new Intent(this, EmailSignInActivity.class);
                break;
            case R.id.sign_in_with_phone:
                intent = new Intent(this, PhoneNumberActivity.class);
                // The same PhoneNumberActivity serves phone sign-in (false here) and sign-up (true
                // below).
                intent.putExtra("is_sign_up", false);
                break;
            case R.id.sign_in_with_facebook:
                // Stays shown across the whole Facebook, registration and data-loading chain until
                // a callback dismisses it.
                progressDialog.show();
                facebookHelper.login(facebookCallback);
                return;
            case R.id.imb_back:
                finish();
                return;
            case R.id.text_sign_up:
                intent = new Intent(this, PhoneNumberActivity.class);
                intent.putExtra("is_sign_up", true);
                break;
            default:
                return;
        }

        startActivityForResult(intent, 156);
    }

    public final FacebookHelper.FacebookCallback facebookCallback = new FacebookHelper.FacebookCallback() {
        @Override
        public void onSuccess(String token, FacebookProfile profile) {
            AppSession userSession = AppSession.getInstance();
            // With a null profile no registration check is made.
            if (profile != null) {
                // Combines the session's current userId with the Facebook token and profile id.
                LoginRequest request = new LoginRequest(userSession.userId, token, profile.getId(), true);
                ServerClient client = new ServerClient(SignInActivity.this);
                client.checkRegistration(request, loginCallback);
            }
        }

        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            Toast.makeText(SignInActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    };

    public final ServerClient.AccountCallback loginCallback = new ServerClient.AccountCallback() {
        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            Toast.makeText(SignInActivity.this, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNotRegistered() {
            // An unregistered account stays on this screen and only reveals accountErrorText.
            progressDialog.dismiss();
            binding.accountErrorText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRegistered(String userId) {
            SharedPreferences preferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);
            String firebaseToken = preferences.getString("firebaseToken", "");
            ServerClient authClient = new ServerClient(SignInActivity.this);
            // Exchanges the registered user's id for a token through tokenCallback; the dialog is
            // still showing.
            authClient.loadUserData(userId, firebaseToken, tokenCallback);
        }
    };

    public final ResultListener tokenCallback = new ResultListener() {
        @Override
        public void onError(String error) {
            Toast.makeText(SignInActivity.this, error, Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

        @Override
        public void onSuccess(String token) {
            progressDialog.dismiss();
            SharedPreferences preferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);
            // Saved under the same key TadaMainActivity reads for automatic sign-in.
            preferences.edit().putString("token", token).apply();

            Intent intent = new Intent(SignInActivity.this, TabManagerActivity.class);
            startActivity(intent);
            // Tells TadaMainActivity (request 123) to finish as well, leaving the tabs on top.
            setResult(RESULT_OK);
            finish();
        }
    };
}
