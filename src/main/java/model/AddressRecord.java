package model;

import java.io.Serializable;

/**
 * One entry of the GET Expressway list.
 */
public final class AddressRecord implements Serializable {
    public String id;
    public String name;
    public double latitude;
    public double longitude;
}
