/*
 * Places the caller's view inside the notification layout's container, labels the single button
 * and forwards its presses to listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ContainerBinding;
import app.location.ClickListener;

import com.tms.tada.R;

/**
 * Shows a given content view above one button (layout dialog_notification); the button reports
 * to listener.
 */
public final class MessageDialog extends Dialog {

    public ClickListener listener;

    public MessageDialog(Context context, View content, String buttonText) {
        super(context);
        ContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_notification, null, false);
        // addView throws if the content view already has a parent, so the caller must pass a
        // detached view.
        binding.layout.addView(content);
        binding.button.setText(buttonText);
        // listener is read on each press, so it can be set later; while it is null, a press is
        // ignored.
        binding.setHandler(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
        });
        setContentView(binding.getRoot());
    }
}
