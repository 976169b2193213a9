/*
 * Handles the two buttons of the status 5 dialog. Both close the dialog; option 1 also asks the
 * activity to cancel the case.
 */
package tab;

import android.view.View;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import app.location.ClickListener;
import dialog.ConfirmDialog;

/** Buttons of the status 5 dialog: option 1 cancels the case, option 2 keeps it. */
public final class StatusConfirmClickListener implements ClickListener {
    public final TabManagerActivity activity;
    public final ConfirmDialog dialog;

    public StatusConfirmClickListener(TabManagerActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_option_1) {
            dialog.cancel();
            // Passes true, whereas the cancellation fee dialog's cancel passes false after setting
            // a fine.
            activity.requestServiceMatch(true);
        } else if (id == R.id.btn_option_2) {
            // Option 2 only closes the dialog, so the case goes on unchanged.
            dialog.cancel();
        }
    }
}
