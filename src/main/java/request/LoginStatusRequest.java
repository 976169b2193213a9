package request;

/**
 * Body of User/ConfirmMobilePhoneNumber: the phone and the SMS code sent to it.
 */
public class LoginStatusRequest {
    public final String phone;
    public final String code;

    public LoginStatusRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
