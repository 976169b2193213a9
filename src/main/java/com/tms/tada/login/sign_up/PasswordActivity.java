/*
 * Shows the password layout and, on the next-step button, opens NameActivity; it keeps no state
 * and stores nothing in SignUpData.
 */
package com.tms.tada.login.sign_up;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.tms.tada.R;

public class PasswordActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password);

        Button nextButton = findViewById(R.id.btn_next_step);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is read from the password layout before moving on.
                startActivity(new Intent(PasswordActivity.this, NameActivity.class));
            }
        });
    }
}
