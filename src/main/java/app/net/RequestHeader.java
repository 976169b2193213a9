/*
 * Immutable header name and value pair that the POST tasks copy into request properties.
 */
package app.net;

public class RequestHeader {

    public final String name;
    public final String value;

    public RequestHeader(final String name, final String value) {

        this.name = name;
        this.value = value;
    }
}
