package recordstore;

import java.util.ArrayList;

/** The history lists last fetched: the user's cases and insurance reports. */
public final class RecordCache {
    private static RecordCache instance;
    public ArrayList records = new ArrayList();
    public ArrayList reports = new ArrayList();

    public static RecordCache getInstance() {
        if (instance == null) {
            instance = new RecordCache();
        }
        return instance;
    }
}
