/*
 * Logs an info message tagged TPDSetup when no device id is found.
 */
package tech.velreto.tpdirect.api;

import android.util.Log;

class SetupDidFailureCallback {
    public SetupDidFailureCallback() {}

    public final void onFailure() {
        Log.i("TPDSetup", "CDMRequestDIDFailureCallback status = -1");
    }
}
