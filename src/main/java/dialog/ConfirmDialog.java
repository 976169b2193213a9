/*
 * Inflates the two-button layout and fills in its four texts. Every button press goes to whichever
 * clickListener is set at the moment of the press.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.ConfirmBinding;
import app.location.ClickListener;

import com.tms.tada.R;

/**
 * A title, a message and two buttons (layout dialog_selection). Both buttons report to
 * clickListener, which tells them apart by R.id.btn_option_1 / R.id.btn_option_2.
 */
public final class ConfirmDialog extends Dialog {

    public ClickListener clickListener;

    public ConfirmDialog(Context context, String title, String text, String leftButton, String rightButton) {
        super(context);
        ConfirmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_selection, null, false);
        binding.titleText.setText(title);
        binding.messageText.setText(text);
        binding.leftButton.setText(leftButton);
        binding.rightButton.setText(rightButton);
        // The field is read at click time, so the listener may be assigned after construction.
        // While it is null, presses do nothing, and nothing here dismisses the dialog.
        binding.setListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
        setContentView(binding.getRoot());
    }
}
