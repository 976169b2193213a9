package account;

/**
 * Result of asking for an e-mail sign-in code: sent, or the error text.
 */
public interface EmailSignInListener {
    void onSuccess();

    void onError(String message);
}
