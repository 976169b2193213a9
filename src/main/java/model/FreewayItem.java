package model;

import java.io.Serializable;

/**
 * One entry of the GET Freeway list.
 */
public final class FreewayItem implements Serializable {
    public String id;
    public String name;
    public double latitude;
    public double longitude;
}
