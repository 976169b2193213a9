/*
 * Handles the two buttons of the confirm dialog on the tire service screen. The first dismisses it
 * and undoes the tire rotation choice. The second checks servicePage. When the screen was opened
 * from settings, it cancels the dialog, saves the repository, sets RESULT_OK and finishes.
 * Otherwise it starts ServiceDragAwayActivity marked ENTER_FROM_SERVICE_MODIFY and waits for its
 * result.
 */
package servicedialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tms.tada.R;
import com.tms.tada.homepage.main_service.ServiceDragAwayActivity;
import com.tms.tada.homepage.main_service.ServiceTireActivity;

import app.location.ClickListener;

import dialog.ConfirmDialog;

public final class TireOptionClickListener implements ClickListener {
    public final ServiceTireActivity activity;
    public final ConfirmDialog dialog;

    public TireOptionClickListener(ServiceTireActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id match no case and do nothing.
        switch (v.getId()) {
            // Option 1 closes the dialog and resets both the radio group and tireDamage, so
            // no choice stays selected.
            case R.id.btn_option_1:
                final ConfirmDialog dialog = this.dialog;
                dialog.cancel();
                activity.binding.tireRotateSelection.optionGroup.clearCheck();
                activity.tireDamage.set(null);
                break;
            case R.id.btn_option_2:
                final ServiceTireActivity activity = this.activity;
                final String servicePage = activity.servicePage;
                // The literal comes first, so a null servicePage simply fails the test and goes to
                // the else branch instead of throwing.
                if ("ENTER_FROM_SETTING".equals(servicePage)) {
                    this.dialog.cancel();
                    activity.repository.save();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, ServiceDragAwayActivity.class);
                    // The tire screen's onActivityResult receives request code 0 when the
                    // drag-away screen returns; the dialog is not cancelled on this path.
                    intent.putExtra("EXTRA_SERVICE_PAGE", "ENTER_FROM_SERVICE_MODIFY");
                    activity.startActivityForResult(intent, 0);
                }
                break;
        }
    }
}
