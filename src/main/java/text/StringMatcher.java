/*
 * Case-insensitive substring test: null for either string gives false, and an empty search matches
 * any non-null value.
 */
package text;

public final class StringMatcher {
    public static boolean containsIgnoreCase(String value, String search) {
        if (value != null && search != null) {
            int length = search.length();
            // When search is longer than value, limit is negative and the loop never runs.
            int limit = value.length() - length;
            for (int i = 0; i <= limit; i++) {
                if (value.regionMatches(true, i, search, 0, length)) {
                    return true;
                }
            }
        }
        return false;
    }
}
