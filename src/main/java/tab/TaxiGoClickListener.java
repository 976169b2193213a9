/*
 * Saves the user's TaxiGo answer in the session's taxiGoOption and closes the offer dialog.
 */
package tab;

import android.view.View;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import app.location.ClickListener;
import dialog.ConfirmDialog;

/** Buttons of the TaxiGo offer: the answer is kept in the session's taxiGoOption. */
public final class TaxiGoClickListener implements ClickListener {
    public final TabManagerActivity activity;
    public final ConfirmDialog dialog;

    public TaxiGoClickListener(TabManagerActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        int id = view.getId();
        // Taps on other views leave both the stored option and the dialog unchanged.
        if (id == R.id.btn_option_1 || id == R.id.btn_option_2) {
            // Option 2 stores true and option 1 stores false, so the dialog's answer is always an
            // explicit choice.
            activity.serviceState.taxiGoOption.set(id == R.id.btn_option_2);
            dialog.cancel();
        }
    }
}
