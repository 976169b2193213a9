package request;

import com.google.gson.annotations.SerializedName;

/**
 * Facebook sign-in: the session's user id with the Facebook token and profile id.
 */
public final class LoginRequest extends FacebookLoginRequest {
    @SerializedName("user_id")
    public final String userId;

    public LoginRequest(String userId, String fbAccessToken, String profileId, boolean isLogin) {
        super(profileId, fbAccessToken, null, isLogin);
        this.userId = userId;
    }
}
