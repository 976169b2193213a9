package request;

/**
 * Facebook sign-up check with the e-mail the user gave.
 */
public final class RegistrationRequest extends FacebookLoginRequest {
    public RegistrationRequest(String fbId, String fbAccessToken, String email, boolean isLogin) {
        super(fbId, fbAccessToken, email, isLogin);
    }
}
