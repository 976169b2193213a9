package tech.velreto.tpdirect.api;

/**
 * The TPDirect server a setup talks to: Sandbox for tests, Production for live payments.
 */
public enum TPDServerType {
    Sandbox,
    Production
}
