package payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import paymethod.CellModel;

/**
 * The user's payment methods: the saved cards first, then the fixed options (Google Pay, cash,
 * add a card).
 */
public final class PaymentManager2 {
    private static PaymentManager2 instance;

    public final List<CellModel> cards = new ArrayList<>();
    private final List<CellModel> options = new ArrayList<>();

    public static PaymentManager2 getInstance() {
        if (instance == null) {
            instance = new PaymentManager2();
        }
        return instance;
    }

    /** Replaces the saved cards (isCard) or the fixed options with the given cells. */
    public void addCells(boolean isCard, CellModel... cells) {
        List<CellModel> list = isCard ? cards : options;
        if (!isCard) {
            list.clear();
        }
        list.addAll(Arrays.asList(cells));
    }

    /** Saved cards followed by the fixed options. */
    public List<CellModel> getCells() {
        List<CellModel> all = new ArrayList<>(cards);
        all.addAll(options);
        return all;
    }

    /** The first selected cell, or null. */
    public CellModel getSelectedCell() {
        for (CellModel cell : getCells()) {
            if (cell.isDefault) {
                return cell;
            }
        }
        return null;
    }
}
