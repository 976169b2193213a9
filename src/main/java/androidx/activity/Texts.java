package androidx.activity;

/** Joins a text and a value into one string. */
public final class Texts {

    private Texts() {
    }

    public static String join(String text, int value) {
        return text + value;
    }

    public static String join(String text, String other) {
        return text + other;
    }
}
