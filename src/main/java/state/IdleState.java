package state;

/**
 * Answers of the drag-away (towing) form; null means the question was not shown.
 */
public final class IdleState extends ServiceSelection {

    public final String tireType;
    public final Boolean accident;
    public final String report;
    public final Boolean block;

    public IdleState(String name, String tireType, Boolean accident, String report, Boolean block) {
        super(name);
        this.tireType = tireType;
        this.accident = accident;
        this.report = report;
        this.block = block;
    }

    @Override
    public boolean isRent() {
        return true;
    }
}
