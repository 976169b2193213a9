package account;

/**
 * Callback pair: onSuccess takes success text and onError takes failure text.
 */
public interface ResultListener {
    void onSuccess(String message);

    void onError(String message);
}
