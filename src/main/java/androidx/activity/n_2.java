package androidx.activity;

/** Joins a text and a value into one string. */
public final class n_2 {

    private n_2() {
    }

    public static String g(String text, int value) {
        return text + value;
    }

    public static String h(String text, String other) {
        return text + other;
    }
}
