package app.road;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tms.tada.map.place_type.PlaceTypeActivity;

import java.io.Serializable;

import session.AppSession;

/**
 * Where the car stands, as picked on the place-type screen: the type's label and what the user
 * told about it (bridge, floor, road name, direction, mileage). Stored in AppSession for the
 * price estimate.
 */
public final class PlaceTypeChoice implements Serializable {

    public final String type;
    public final String detail;

    public PlaceTypeChoice(String type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    /**
     * Stores the choice, then goes on to the service tab (booking) or back to it (modify).
     */
    public static void choose(Fragment fragment, PlaceTypeChoice choice) {
        AppSession.getInstance().setPlaceType(choice);
        PlaceTypeActivity activity = (PlaceTypeActivity) fragment.requireActivity();
        String page = fragment.requireArguments().getString("EXTRA_PLACE_TYPE_PAGE");
        if ("ENTER_FROM_SERVICE_MODIFY".equals(page)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.openTabManager();
        }
    }
}
