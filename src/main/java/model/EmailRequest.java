/*
 * Wraps one e-mail address, set once in the constructor, as a request body.
 */
package model;

/**
 * Body of User/SendConfirmEmail.
 */
public final class EmailRequest {
    public final String email;

    public EmailRequest(String email) {
        this.email = email;
    }
}
