/*
 * Status codes paired with message templates. formatMessage fills a template's %s with one
 * argument; for example, POST_SERVER_FAILED.formatMessage("500") gives "Connection exception (http
 * status code: {500})".
 */
package tech.velreto.tpdirect.constant;

public enum TPDResponseStatus {
    /**
     * Keep SUCCESS first: the tasks compare server status against SUCCESS.ordinal(), which is 0
     * only in this position.
     */
    SUCCESS(0, "Success"),
    CERTIFICATE_POST_SERVER_FAILED(1001, "Certificate server connection exception (http status code: {%s})"),
    CERTIFICATE_POST_SERVER_LOCAL_EXCEPTION(1002, "Certificate local connection exception (exception message: {%s})"),
    CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT(1003, "Certificate data error"),
    POST_SERVER_FAILED(1004, "Connection exception (http status code: {%s})"),
    POST_SERVER_LOCAL_EXCEPTION(1005, "Local connection exception (exception message: {%s})"),
    SERVER_GET_WRONG_CONTENT(1006, "Response data error"),
    UNKNOWN_ERROR(915, "Unknown error");

    public final String message;

    TPDResponseStatus(int status, String message) {
        this.message = message;
    }

    public final String formatMessage(String arg) {
        // Templates without %s ignore arg, and a null arg is printed as "null".
        return String.format(message, arg);
    }
}
