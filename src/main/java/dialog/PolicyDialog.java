/*
 * Loads the policy page bundled with the app into the layout's web view and forwards presses of
 * its button to clickListener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.PolicyBinding;
import app.location.ClickListener;

import com.tms.tada.R;

/**
 * Shows the user policy page (asset user_policy.htm) in layout dialog_policy; its button reports
 * to clickListener.
 */
public final class PolicyDialog extends Dialog {

    public ClickListener clickListener;

    public PolicyDialog(Context context) {
        super(context);
        PolicyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_policy, null, false);
        // The page is read from the app's own assets, so showing it needs no network.
        binding.webView.loadUrl("file:///android_asset/user_policy.htm");
        // A press reaches clickListener only if the field is set by then; otherwise it is dropped.
        binding.setClickHandler(view -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
        setContentView(binding.getRoot());
    }
}
