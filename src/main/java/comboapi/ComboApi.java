package comboapi;

import android.content.Context;

import session.AppSession;

/**
 * The quick-set (combo) requests' context: the signed-in user's token and the listeners that hear
 * how POST and DELETE QuickSet went.
 */
public final class ComboApi {

    /** The signed-in user whose token goes out as the Bearer value. */
    public static final class User {
        public String token;
    }

    /** Told the new quick set's id, or why it was not stored. */
    public interface ComboAddListener {
        void onCouponCodeEmpty(String message);

        void onSuccess(String id);
    }

    /** Told the server's message once a quick set is deleted, or why it was not. */
    public interface ComboRemoveListener {
        void onIdIsEmpty(String message);

        void onSuccess(String message);
    }

    public final Context context;
    public final User user = new User();

    public ComboApi(Context context) {
        this.context = context;
        user.token = AppSession.getInstance().getToken();
    }
}
