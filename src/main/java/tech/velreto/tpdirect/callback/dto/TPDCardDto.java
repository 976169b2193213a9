/*
 * Card value type whose toString returns one fixed string rather than field data.
 */
package tech.velreto.tpdirect.callback.dto;

public class TPDCardDto {
    public TPDCardDto() {
        throw null;
    }

    @Override
    public final String toString() {
        return "TPDCardDto{lastFour='null'}";
    }
}
