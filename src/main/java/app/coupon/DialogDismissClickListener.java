/*
 * Click handler for the input error dialog that only dismisses the dialog it was built with. The
 * form sets it as that dialog's listener.
 */
package app.coupon;

import android.view.View;

import app.location.ClickListener;
import dialog.MessageDialog;

public final class DialogDismissClickListener implements ClickListener {

    public final MessageDialog dialog;

    public DialogDismissClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
