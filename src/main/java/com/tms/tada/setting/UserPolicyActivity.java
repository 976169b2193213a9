/*
 * Shows the bundled policy page in a WebView and closes when the back button is clicked.
 */
package com.tms.tada.setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.WebPageBinding;
import app.location.ClickListener;

public class UserPolicyActivity extends AppCompatActivity implements ClickListener
{
    public WebPageBinding binding;

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.imb_back)
        {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_policy);
        binding.setItem(this);
        binding.webView.loadUrl("file:///android_asset/user_policy.htm");
    }
}
