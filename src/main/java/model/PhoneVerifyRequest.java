package model;

import request.LoginStatusRequest;

/**
 * The phone change screen's confirmation body: the new phone and its SMS code.
 */
public final class PhoneVerifyRequest extends LoginStatusRequest {
    public PhoneVerifyRequest(String phone, String code) {
        super(phone, code);
    }
}
