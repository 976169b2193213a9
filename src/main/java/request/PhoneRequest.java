package request;

/**
 * Body of User/MobilePhoneNumber: the new phone number.
 */
public final class PhoneRequest {
    public final String phone;

    public PhoneRequest(String phone) {
        this.phone = phone;
    }
}
