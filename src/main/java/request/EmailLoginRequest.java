/*
 * Sends the e-mail address under the JSON key email, its field name.
 */
package request;

/**
 * Body of User/EmailLogin.
 */
public final class EmailLoginRequest {
    public final String email;

    public EmailLoginRequest(String email) {
        this.email = email;
    }
}
