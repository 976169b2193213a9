/*
 * When a location task fails, prints the stack trace and reports the failure through the static
 * LocationTracker.callback.
 */
package app.location;

import com.google.android.gms.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        LocationTracker.callback.onLoadFailed();
    }
}
