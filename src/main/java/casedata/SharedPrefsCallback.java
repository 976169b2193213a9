package casedata;

import android.content.SharedPreferences;
import android.util.Log;

import account.ResultListener;

/** Result of sending a refreshed push token with the user-info request; the answer is only logged. */
public final class SharedPrefsCallback implements ResultListener {
    public final SharedPreferences preferences;

    public SharedPrefsCallback(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override public void onSuccess(String message) {
        Log.d("FirebaseService", "updateFcmTokenToServer: " + message);
    }

    @Override public void onError(String message) {
        Log.e("FirebaseService", "updateFcmTokenToServer: " + message);
    }
}
