/*
 * Collects a new phone number and hands it to ModifyPhoneVerificationActivity under the "PHONE"
 * extra with request code 0. Only when that screen returns RESULT_OK is the number written to the
 * shared session and RESULT_OK passed on to this screen's own caller. Any other result leaves this
 * screen open and the session unchanged.
 */
package com.tms.tada.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tms.tada.R;

import adapters.TextBindingAdapter;

import app.binding.AbstractModifyPhoneBinding;

import session.AppSession;

public class ModifyPhoneActivity extends AppCompatActivity implements
        View.OnClickListener,
        TextBindingAdapter.TextChangeListener {

    public long lastClickTime = 0;
    public final ObservableField<String> phoneField = new ObservableField<>("");

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final AbstractModifyPhoneBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_phone);
        binding.setActivity(this);
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the one used in onClick when starting the verification screen.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                final AppSession session = AppSession.getInstance();
                // The number comes from phoneField rather than from the result Intent, because the
                // verification screen sets its result without data.
                session.phone = phoneField.get();

                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(final View view) {
        // The same one-second click guard as the email screen.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) { return; }
        lastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.btn_update_phone:
                final Intent intent = new Intent(this, ModifyPhoneVerificationActivity.class);
                intent.putExtra("PHONE", phoneField.get());
                startActivityForResult(intent, 0); break;

            case R.id.imb_back: finish(); break;
        }
    }


    @Override
    public final void afterTextChanged(final Editable editable) { phoneField.set(editable.toString()); }

}
