package state;

/**
 * Answers of the drag-out form; enabled is the "drag away afterwards" answer, which makes the
 * map ask for a destination.
 */
public final class SelectedState extends ServiceSelection {

    public final Boolean enabled;
    public final String tireType;
    public final Boolean accident;
    public final String report;
    public final Boolean block;

    public SelectedState(String name, Boolean enabled, String tireType, Boolean accident, String report, Boolean block) {
        super(name);
        this.enabled = enabled;
        this.tireType = tireType;
        this.accident = accident;
        this.report = report;
        this.block = block;
    }

    @Override
    public boolean isRent() {
        return Boolean.TRUE.equals(enabled);
    }
}
