/*
 * Wraps one name, set once in the constructor, as a request body.
 */
package model;

/**
 * Body of User/Name.
 */
public final class NameRequest {
    public final String name;

    public NameRequest(String name) {
        this.name = name;
    }
}
