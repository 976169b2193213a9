/*
 * First step of e-mail sign-in: it collects an address and asks the server to send a code to it.
 * afterTextChanged keeps the observable email in step with the input field. The next-step button
 * passes that value to ServerClient.signInWithEmail. sendCodeCallback then either shows the
 * server's error under the field or opens EmailSignInVerificationActivity with the address. A
 * RESULT_OK from that screen is handed on to this screen's caller before it finishes.
 */
package com.tms.tada.login.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tms.tada.R;

import account.EmailSignInListener;
import account.ServerClient;

import adapters.TextBindingAdapter;

import app.binding.EmailSignInBinding;

import dialog.LoadingDialog;

public class EmailSignInActivity extends AppCompatActivity implements View.OnClickListener, TextBindingAdapter.TextChangeListener {

    public EmailSignInBinding binding;
    /**
     * Starts as an empty string and holds the text last reported by afterTextChanged, which is
     * what gets sent.
     */
    public final ObservableField<String> email = new ObservableField<>("");
    public LoadingDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_sign_in);
        binding.setActivity(this);

        progressDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imb_back:
                finish();
                break;
            case R.id.btn_next_step:
                // Shown before the request; each branch of sendCodeCallback dismisses it.
                progressDialog.show();
                ServerClient client = new ServerClient(this);
                client.signInWithEmail(email.get(), sendCodeCallback);
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        email.set(editable.toString());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 356 belongs to the verification screen. Passing its RESULT_OK on lets
        // SignInActivity, which started this screen with 156, finish too, and so on up to
        // TadaMainActivity.
        if (requestCode == 356 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public final EmailSignInListener sendCodeCallback = new EmailSignInListener() {
        @Override
        public void onError(String error) {
            progressDialog.dismiss();
            // Nothing in this class hides errorText again; it stays visible even when a later
            // request succeeds.
            binding.errorText.setText(error);
            binding.errorText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess() {
            progressDialog.dismiss();
            Intent intent = new Intent(EmailSignInActivity.this, EmailSignInVerificationActivity.class);
            // Read back as the EMAIL extra in the verification screen's init.
            intent.putExtra("EMAIL", email.get());
            startActivityForResult(intent, 356);
        }
    };
}
