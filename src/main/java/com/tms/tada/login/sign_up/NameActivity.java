/*
 * Sign-up step that collects a name and a gender from a radio group and writes them into the
 * SignUpData singleton before opening BirthdayActivity. A name already held by SignUpData, such as
 * one filled in during a Facebook sign-up, is shown in the input when the screen opens.
 */
package com.tms.tada.login.sign_up;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.binding.NameInputBinding;
import app.location.ClickListener;
import app.location.RadioGroupListener;

import com.tms.tada.R;

import signup.SignUpData;

import adapters.TextBindingAdapter;

public class NameActivity extends AppCompatActivity implements ClickListener,
        RadioGroupListener, TextBindingAdapter.TextChangeListener {
    public final ObservableField<String> name = new ObservableField<>("");

    /**
     * Holds the label of the checked radio button; it stays an empty string if no button was ever
     * checked, and that empty string is what gets stored.
     */
    public final ObservableField<String> gender = new ObservableField<>("");

    public long lastClickTime = 0;

    public NameInputBinding binding;

    public SignUpData signUpData;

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
            case R.id.btn_next_step:
                signUpData.name = name.get();
                signUpData.gender = gender.get();

                startActivity(new Intent(this, BirthdayActivity.class));

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_name);

        // Kept as a field because onClick writes into this same instance on next.
        signUpData = SignUpData.getInstance();

        // Setting name directly as well as the view makes a prefilled, unedited name still reach
        // SignUpData even if no text-change callback fires for it.
        if (signUpData.name != null) {
            binding.nameInput.setText(signUpData.name);
            name.set(signUpData.name);
        }

        binding.setPresenter(this);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        name.set(s.toString());
    }

    @Override
    public final void onCheckedChanged(RadioGroup group) {
        // The stored gender is the button's visible label text, not its view id.
        RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        String gender_ = radioButton.getText().toString();

        gender.set(gender_);
    }
}
