/*
 * Sends the phone number that is to receive the confirmation code, under the key phone.
 */
package request;

/**
 * Body of User/SendSMSConfirmCode.
 */
public final class SmsRequest {
    public final String phone;

    public SmsRequest(String phone) {
        this.phone = phone;
    }
}
