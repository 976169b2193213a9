package account;

/**
 * Callback pair: showResult takes success text and showError takes failure text.
 */
public interface ResultListener {
    void showResult(String message);

    void showError(String message);
}
