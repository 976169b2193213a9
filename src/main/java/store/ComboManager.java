package store;

import item.ArrowItemData;

import java.util.ArrayList;

/**
 * The user's quick sets (a vehicle paired with a coupon): User/Info fills the list and the combo
 * screens add to it and remove from it.
 */
public final class ComboManager {
    private static ComboManager instance;

    public ArrayList<ArrowItemData> combos;

    public static ComboManager getInstance() {
        if (instance == null) {
            instance = new ComboManager();
        }
        return instance;
    }
}
