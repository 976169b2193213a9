/*
 * Not final: LoginRequest and RegistrationRequest extend it, the first adding user_id and passing
 * a null email.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of User/FacebookCheckAndLogin. isLogin tells a sign-in from a sign-up check.
 */
public class FacebookLoginRequest {
    @SerializedName("fb_id")
    public final String fbId;
    @SerializedName("fb_access_token")
    public final String fbAccessToken;
    /**
     * Unannotated, so its JSON key is the field name, email.
     */
    public final String email;
    @SerializedName("is_login")
    public final boolean isLogin;

    public FacebookLoginRequest(String fbId, String fbAccessToken, String email, boolean isLogin) {
        this.fbId = fbId;
        this.fbAccessToken = fbAccessToken;
        this.email = email;
        this.isLogin = isLogin;
    }
}
