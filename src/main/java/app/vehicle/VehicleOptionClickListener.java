/*
 * Handles the two buttons of a confirm dialog on the vehicle info screen: the first only cancels
 * the dialog, the second cancels it and sends a delete request for the activity's current vehicle.
 * The request is enqueued asynchronously after a loading dialog is shown, and its outcome goes to
 * a SessionCallback built with the activity's error callback.
 */
package app.vehicle;

import android.view.View;

import androidx.fragment.app.GsonRetrofit;

import com.tms.tada.R;
import com.tms.tada.vehicle.VehicleInfoActivity;

import app.location.ClickListener;

import app.api.AuthSession;
import session.SessionCallback;

import api.MainApi;

import pdf417.ServiceFactory;

import dialog.ConfirmDialog;

public final class VehicleOptionClickListener implements ClickListener {

    private final VehicleInfoActivity activity;
    private final ConfirmDialog dialog;

    public VehicleOptionClickListener(final VehicleInfoActivity activity, final ConfirmDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {

        switch (view.getId()) {

            case R.id.btn_option_1:
                dialog.cancel();
                break;
            case R.id.btn_option_2:
                dialog.cancel();
                deleteVehicle();
                break;
            default:
                break;
        }
    }

    private void deleteVehicle() {

        // Shown before the request starts; nothing in this class hides it again.
        activity.loadingDialog.show();

        final AuthSession authSession = new AuthSession(activity);

        final MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://service.example/api/v1/"), MainApi.class);

        // The stored access token is sent as a Bearer authorization value, and the vehicle id is
        // passed first to deleteCarInfo.
        final String auth = "Bearer " + authSession.account.accessToken;
        final String carLic = activity.vehicle.id;

        // enqueue returns at once; the response reaches a SessionCallback that holds the same
        // AuthSession whose token was sent.
        mainApi.deleteCarInfo(carLic, auth).enqueue(new SessionCallback(authSession, activity.errorCallback));
    }
}
