package report;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * First page of an accident report: the case, our driver, where and how it happened, our
 * injuries and the damaged parts of our car (part ids from the damage screen).
 */
public final class FirstReport implements Serializable {

    public final String orderId;
    public final String driverName;
    public final String driverPhone;
    public final String location;
    public final String accidentType;
    public final String situation;
    public final String injury;
    public final ArrayList<Integer> carDamageIds;

    public FirstReport(String orderId, String driverName, String driverPhone, String location, String accidentType,
                       String situation, String injury, ArrayList<Integer> carDamageIds) {
        this.orderId = orderId;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.location = location;
        this.accidentType = accidentType;
        this.situation = situation;
        this.injury = injury;
        this.carDamageIds = carDamageIds;
    }
}
