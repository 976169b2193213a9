// Stand-in for the analytics SDK's event-name mapper (not served).
package names;

public final class NameMapper {

    /** Returns the entry of to at the index of name in from, or null when from does not hold it. */
    public static String map(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
