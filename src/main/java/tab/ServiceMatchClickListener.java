package tab;

import android.view.View;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import app.location.ClickListener;
import dialog.ConfirmDialog;

/**
 * Buttons of the cancellation fee dialog: option 1 cancels the order, and a fee above 0 is shown
 * afterwards on the fine screen; option 2 keeps the order.
 */
public final class ServiceMatchClickListener implements ClickListener {
    public final TabManagerActivity activity;
    public final ConfirmDialog dialog;
    public final int fee;

    public ServiceMatchClickListener(TabManagerActivity activity, ConfirmDialog dialog, int fee) {
        this.activity = activity;
        this.dialog = dialog;
        this.fee = fee;
    }

    @Override public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_option_1) {
            dialog.cancel();
            activity.fineAmount = fee;
            activity.pendingFineResult = fee > 0;
            activity.requestServiceMatch(false);
        } else if (id == R.id.btn_option_2) {
            dialog.cancel();
        }
    }
}
