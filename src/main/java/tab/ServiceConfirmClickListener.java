/*
 * Handles the two buttons of the "order already exists" dialog. Both buttons close the dialog, and
 * only option 2 goes on to request a price for the new service.
 */
package tab;

import android.view.View;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import app.location.ClickListener;
import dialog.ConfirmDialog;

/** Buttons of the "order already exists" dialog: option 2 sends the new request for a price. */
public final class ServiceConfirmClickListener implements ClickListener {
    public final TabManagerActivity activity;
    public final ConfirmDialog dialog;

    public ServiceConfirmClickListener(TabManagerActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_option_1) {
            // Option 1 only closes the dialog and keeps the existing order as it is.
            dialog.cancel();
        } else if (id == R.id.btn_option_2) {
            dialog.cancel();
            // Called after cancel so the price request starts with the dialog already gone.
            activity.requestService();
        }
    }
}
