package app.util;

/** Joins strings for bound text. */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
