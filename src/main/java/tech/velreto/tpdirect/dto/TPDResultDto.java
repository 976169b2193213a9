/*
 * Immutable pair of a numeric result code and its message.
 */
package tech.velreto.tpdirect.dto;

public class TPDResultDto {
    public final Integer code;
    public final String message;

    public TPDResultDto(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
