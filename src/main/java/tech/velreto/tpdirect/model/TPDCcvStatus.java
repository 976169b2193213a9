/*
 * Wraps one nested enum, Status, listing four states a CCV entry can report: OK, EMPTY, ERROR and
 * TYPING.
 */
package tech.velreto.tpdirect.model;

public class TPDCcvStatus {
    public enum Status {
        /**
         * OK
         */
        OK,
        /**
         * Empty
         */
        EMPTY,
        /**
         * Error
         */
        ERROR,
        /**
         * Typing
         */
        TYPING
    }
}
