package model;

import java.io.Serializable;

/**
 * One entry of the GET Freeway list.
 */
public final class FreewayItem implements Serializable {
}
