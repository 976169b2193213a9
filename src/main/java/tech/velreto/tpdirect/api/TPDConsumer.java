/*
 * Three flags that say whether the consumer's name, email and phone are required.
 */
package tech.velreto.tpdirect.api;

public class TPDConsumer {
    public boolean nameRequired;
    public boolean emailRequired;
    public boolean phoneRequired;
}
