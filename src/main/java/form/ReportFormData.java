/*
 * Wraps the two report pages and six photo-path lists and exposes them through getters named after
 * the upload's fields. Text getters turn an unanswered null into an empty string. Id getters turn
 * null into an empty list, and yes/no getters treat null as false. The photo lists come back
 * exactly as they were passed in.
 */
package form;

import java.util.ArrayList;
import java.util.List;

import report.FirstReport;
import report.SecondReport;

/**
 * Both pages of an accident report and the photo paths of its six groups, as the fields of the
 * Insurance upload.
 */
public final class ReportFormData {

    private final FirstReport first;
    private final SecondReport second;
    private final List<String> ourPlatePics;
    private final List<String> theirPlatePics;
    private final List<String> ourCarPics;
    private final List<String> theirCarPics;
    private final List<String> accidentPics;
    private final List<String> otherPics;

    public ReportFormData(FirstReport first, SecondReport second, List<String> ourPlatePics, List<String> theirPlatePics,
                          List<String> ourCarPics, List<String> theirCarPics, List<String> accidentPics,
                          List<String> otherPics) {
        this.first = first;
        this.second = second;
        this.ourPlatePics = ourPlatePics;
        this.theirPlatePics = theirPlatePics;
        this.ourCarPics = ourCarPics;
        this.theirCarPics = theirCarPics;
        this.accidentPics = accidentPics;
        this.otherPics = otherPics;
    }

    public String getOrderId() {
        return text(first.orderId);
    }

    public String getDriverName() {
        return text(first.driverName);
    }

    public String getDriverPhone() {
        return text(first.driverPhone);
    }

    public String getAccidentLocation() {
        return text(first.location);
    }

    public String getAccidentType() {
        return text(first.accidentType);
    }

    public String getAccidentDesc() {
        return text(first.situation);
    }

    public String getOurHurt() {
        return text(first.injury);
    }

    /**
     * A null damage list becomes an empty list, so the form sends no ids instead of failing.
     */
    public List<Integer> getOurAccidentCar() {
        return ids(first.carDamageIds);
    }

    public boolean isSelfCollision() {
        // Boolean.TRUE.equals treats an unanswered (null) question as false and avoids the
        // NullPointerException of unboxing.
        return Boolean.TRUE.equals(second.causedBySelf);
    }

    public String getTheyName() {
        return text(second.name);
    }

    public String getTheyPhone() {
        return text(second.phone);
    }

    public boolean isTheyDrive() {
        return Boolean.TRUE.equals(second.isDriver);
    }

    public String getTheyPlateNum() {
        return text(second.plateNumber);
    }

    public String getTheyHurt() {
        return text(second.injury);
    }

    public List<Integer> getTheyAccidentCar() {
        return ids(second.carDamageIds);
    }

    /**
     * The photo lists get no null replacement; they pass through as given.
     */
    public List<String> getOurPlateNumPics() {
        return ourPlatePics;
    }

    public List<String> getTheyPlateNumPics() {
        return theirPlatePics;
    }

    public List<String> getOurAccidentCarPics() {
        return ourCarPics;
    }

    public List<String> getTheyAccidentCarPics() {
        return theirCarPics;
    }

    public List<String> getAccidentPics() {
        return accidentPics;
    }

    public List<String> getOtherPics() {
        return otherPics;
    }

    /** A form part cannot carry null, so an unanswered field is sent empty. */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static List<Integer> ids(List<Integer> value) {
        // Each call on a null value makes a new list, so callers never share it.
        return value == null ? new ArrayList<>() : value;
    }
}
