package area;

/** The area a service can be driven to. */
public class Illusion {
    public String drivingArea;
}
