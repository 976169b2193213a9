/*
 * Lets the user submit a new email address and, once the server accepts it, records it in the
 * shared session and returns RESULT_OK to the caller. afterTextChanged copies the typed text into
 * emailField. The update button sends that value with the session token, and ModifyEmailCallback
 * reports back through emailCallback. emailCallback closes the loading dialog and either shows the
 * error or stores the address and finishes.
 */
package com.tms.tada.mypage;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.GsonRetrofit;

import com.tms.tada.R;

import account.ModifyEmailCallback;
import account.ServerClient;

import adapters.TextBindingAdapter;

import api.MainApi;

import app.binding.ModifyEmailBinding;

import dialog.LoadingDialog;

import model.EmailRequest;

import session.AppSession;

import pdf417.ServiceFactory;

public class ModifyEmailActivity extends AppCompatActivity implements
        View.OnClickListener,
        TextBindingAdapter.TextChangeListener {

    /**
     * Time of the last accepted click in SystemClock.elapsedRealtime milliseconds, used by onClick
     * to drop taps that come within one second.
     */
    public long lastClickTime = 0;
    public final ObservableField<String> emailField = new ObservableField<>("");
    public LoadingDialog progressDialog;
    /**
     * On success the address is read from emailField when the response arrives. On error the
     * screen stays open with the text as typed, so the user can retry.
     */
    public final ServerClient.ErrorCallback emailCallback = new ServerClient.ErrorCallback() {

        @Override
        public void onError(final String message) {
            progressDialog.dismiss();
            Toast.makeText(ModifyEmailActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(final String message) {
            progressDialog.dismiss();
            Toast.makeText(ModifyEmailActivity.this, message, Toast.LENGTH_SHORT).show();

            AppSession.getInstance().email = emailField.get();

            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ModifyEmailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_email);
        binding.setActivity(this);
        // The dialog must exist before any click, since both the click handler and emailCallback
        // use it without a null check.
        progressDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(final View view) {
        // Only accepted clicks move lastClickTime. For example, taps at 0, 600 and 1200 ms run the
        // first and third, because 600 - 0 is under 1000 but 1200 - 0 is not.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) { return; }
        lastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.btn_update_email:
                progressDialog.show();
                final ServerClient apiClient = new ServerClient(this);
                final EmailRequest request = new EmailRequest(emailField.get());
                ((MainApi) ServiceFactory.createService(GsonRetrofit.builder("https://api.service.example/api/v1/"), MainApi.class))
                        .sendConfirmEmail(request, "Bearer " + apiClient.session.token)
                        .enqueue(new ModifyEmailCallback(apiClient, emailCallback)); break;

            case R.id.imb_back: finish(); break;
        }
    }


    @Override
    public final void afterTextChanged(final Editable editable) { emailField.set(editable.toString()); }

}
