/*
 * Settings screen that shows a formatted version label through the observable `appVersion` field
 * and handles the screen's buttons. Sign-out deletes the stored token, reports `RESULT_OK` and
 * then runs the same `finish` path as the back button. The policy button opens
 * `UserPolicyActivity`. The delete-account button opens the configured URL in a Custom Tab on API
 * 24 and up, and in an `ACTION_VIEW` intent otherwise.
 */
package com.tms.tada.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tms.tada.R;

import app.binding.MySettingBinding;
import app.location.ClickListener;

public class MySettingActivity extends AppCompatActivity implements ClickListener
{
    public final ObservableField<String> appVersion = new ObservableField<>();
    public MySettingBinding binding;

    @Override
    public void onClick(View view)
    {
        final Intent i;

        switch (view.getId())
        {
            case R.id.sign_out:
                // `apply` writes the preference asynchronously. `RESULT_OK` tells the calling
                // screen that sign-out happened and not a plain back press.
                getSharedPreferences("APP_PREF", MODE_PRIVATE).edit().remove("token").apply();
                setResult(RESULT_OK);
                // falls through to close the screen
            case R.id.imb_back:
                finish();
                break;
            case R.id.policy_setting:
                i = new Intent(this, UserPolicyActivity.class);
                startActivity(i);
                break;
            case R.id.delete_account:
                final Uri url = Uri.parse(getString(R.string.url_delete_account));
                // The `break` inside this branch leaves the whole switch, so the plain
                // `ACTION_VIEW` intent below runs only on API levels below 24.
                if (Build.VERSION.SDK_INT>=24) {
                    new CustomTabsIntent.Builder().setShowTitle(true).setShareState(CustomTabsIntent.SHARE_STATE_OFF).build().launchUrl(this, url);
                    break;
                }
                i = new Intent(Intent.ACTION_VIEW,url);
                startActivity(i);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_setting);

        // get app version
        final String appName = getString(R.string.setting_app_version);
        // The version text is a fixed literal placed into the resource's format pattern.
        final String appVersion1 = String.format(appName, "1.16");
        appVersion.set(appVersion1);
        // `appVersion` is set before the binding receives the activity, so the first bind already
        // shows the label.
        binding.setActivity(this);
    }
}
