/*
 * Closes the "staff matched" dialog when its button is tapped; the activity reference is stored
 * but not used.
 */
package tab;

import android.view.View;

import com.tms.tada.TabManagerActivity;

import app.location.ClickListener;
import dialog.MessageDialog;

/** The button of the "staff matched" dialog closes it. */
public final class StaffMatchClickListener implements ClickListener {
    public final TabManagerActivity activity;
    public final MessageDialog dialog;

    public StaffMatchClickListener(TabManagerActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Any tapped view closes the dialog, since the view's id is never checked.
     */
    @Override public void onClick(View view) {
        dialog.dismiss();
    }
}
