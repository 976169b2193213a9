package paymethod;

import java.io.Serializable;

/**
 * A payment method row: its type, name, icon and whether it is the default. Cards take types 0 to
 * 4, Google Pay 100, cash 101 and adding a card 102.
 */
public class CellModel implements Serializable {

    public final int type;
    public final String name;
    public final int iconRes;
    public final int imageResId;
    public boolean isDefault;

    public CellModel(int type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.iconRes = icon;
        this.imageResId = icon;
    }

    public int getPaymentType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return name;
    }

    public String getSubtitle() {
        return name;
    }

    /** Makes this the default payment method. */
    public void select() {
        isDefault = true;
    }
}
