package quickset;

import item.ArrowItemData;

import java.util.List;

/**
 * The user's quick sets (a vehicle paired with a coupon), as User/Info reports them.
 */
public final class QuickSetStore {
    private static QuickSetStore instance;

    public List<ArrowItemData> sets;

    public static QuickSetStore getInstance() {
        if (instance == null) {
            instance = new QuickSetStore();
        }
        return instance;
    }
}
