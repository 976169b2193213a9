package app.vehicleinfo;

import java.io.Serializable;

/** A vehicle brand to pick: its id, name and alias. */
public class ItemModel implements Serializable {

    /** A vehicle model to pick: its id and name. */
    public static class ItemTextListener implements Serializable {
        private final String id;
        private final String name;

        public ItemTextListener(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** The text the model's row shows. */
        public String getText() {
            return name;
        }
    }

    private final String id;
    private final String name;
    private final String alias;

    public ItemModel(String id, String name, String alias) {
        this.id = id;
        this.name = name;
        this.alias = alias;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    /** The brand's row shows its name over its alias. */
    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return alias;
    }
}
