// Stand-in for the Facebook login SDK (a sign-in service that can't be reached here). It signs in
// only the account that a run or test put in with signIn(); without one, login() reports an error.
package facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import auth.FacebookProfile;
import order.OrderPresenter;
import profile.ProfileStore;

public final class FacebookHelper {

    public interface FacebookCallback {
        void onSuccess(String token, FacebookProfile profile);

        void onError(String error);
    }

    public interface LoginCallback {
        void onSuccess(String token, OrderPresenter graphUser);

        void onError(String error);
    }

    private static String accessToken;
    private static OrderPresenter graphUser;

    public final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FacebookHelper(Activity activity) {
        this.activity = activity;
    }

    /** Puts in the Facebook account that the following logins sign in; null token signs out. */
    public static void signIn(String token, FacebookProfile profile, OrderPresenter user) {
        accessToken = token;
        graphUser = user;
        ProfileStore.Companion.getInstance().currentProfile = profile;
    }

    public void login(final FacebookCallback callback) {
        handler.post(() -> {
            if (accessToken == null) {
                callback.onError("Facebook sign-in is not available");
            } else {
                callback.onSuccess(accessToken, ProfileStore.Companion.getInstance().currentProfile);
            }
        });
    }

    public void login(final LoginCallback callback) {
        handler.post(() -> {
            if (accessToken == null) {
                callback.onError("Facebook sign-in is not available");
            } else {
                callback.onSuccess(accessToken, graphUser);
            }
        });
    }

    /** No login screen is started, so there is no result to take. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
