/*
 * Declares an empty public class with no fields or methods.
 */
package tech.velreto.tpdirect.api;

public class TPDUrls {
}
