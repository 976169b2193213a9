package report;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Second page of an accident report: whether we caused it, and the other party (driver or
 * pedestrian, plate, name, phone, injuries, damaged parts of their car).
 */
public final class SecondReport implements Serializable {

    public final Boolean causedBySelf;
    public final Boolean isDriver;
    public final String plateNumber;
    public final String name;
    public final String phone;
    public final String injury;
    public final ArrayList<Integer> carDamageIds;

    public SecondReport(Boolean causedBySelf, Boolean isDriver, String plateNumber, String name, String phone,
                        String injury, ArrayList<Integer> carDamageIds) {
        this.causedBySelf = causedBySelf;
        this.isDriver = isDriver;
        this.plateNumber = plateNumber;
        this.name = name;
        this.phone = phone;
        this.injury = injury;
        this.carDamageIds = carDamageIds;
    }
}
