package event;

import java.util.Date;

/**
 * Body of Event/CallAdd: when a service number was called, and which one.
 */
public final class CallRecord {
    public final Date time;
    public final String type;

    public CallRecord(Date time, String type) {
        this.time = time;
        this.type = type;
    }

    public static String typeOf(String option) {
        return option;
    }

    public static String parseNumber(String number) {
        return number;
    }
}
