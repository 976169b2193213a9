package tab;

import android.content.Intent;
import android.view.View;

import com.tms.tada.TabManagerActivity;
import com.tms.tada.service.FinalPayActivity;

import app.location.ClickListener;
import dialog.MessageDialog;

/** The button of the "service done" dialog closes it and opens the final bill, which leads on to the rating. */
public final class ServiceDoneClickListener implements ClickListener {
    public final TabManagerActivity activity;
    public final MessageDialog dialog;

    public ServiceDoneClickListener(TabManagerActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, FinalPayActivity.class));
    }
}
