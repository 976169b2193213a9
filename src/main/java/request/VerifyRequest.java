package request;

/**
 * The sign-up screen's phone confirmation body.
 */
public final class VerifyRequest extends LoginStatusRequest {
    public VerifyRequest(String phone, String code) {
        super(phone, code);
    }
}
