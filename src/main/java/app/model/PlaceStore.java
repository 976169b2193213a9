/*
 * Keeps entries in memory in two lazily created shared stores: primary with kind 0 and secondary
 * with kind 1. addPlaces and addEntries both append to one untyped list that is created on the
 * first add. findByName scans that list for a CarPlate with the given name.
 */
package app.model;

import java.util.ArrayList;
import java.util.Arrays;

import vehicle.CarPlate;

public final class PlaceStore {
    public static PlaceStore primary;
    /**
     * Stays null until the first add. clear empties the list but keeps the list object.
     */
    public ArrayList items;
    public static PlaceStore secondary;
    public final int kind;

    public PlaceStore(int kind) {
        super();
        this.kind = kind;
    }

    public void clear() {
        if(this.items != null) {
            this.items.clear();
        }
    }

    public CarPlate findByName(String name) {
        if(this.items != null) {
            for(Object o: this.items) {
                // Each element is cast to CarPlate. The name must not be null once the list has
                // items, since equals is called on it; the first match is returned.
                if(name.equals(((CarPlate)o).name)) {
                    return (CarPlate)o;
                }
            }
        }
        return null;
    }

    public static PlaceStore getPrimary() {
        if(PlaceStore.primary == null) {
            PlaceStore.primary = new PlaceStore(0);
        }
        return PlaceStore.primary;
    }

    public static PlaceStore getSecondary() {
        if(PlaceStore.secondary == null) {
            PlaceStore.secondary = new PlaceStore(1);
        }
        return PlaceStore.secondary;
    }

    public void addPlaces(Place... places) {
        if(this.items == null) {
            this.items = new ArrayList();
        }
        this.items.addAll(Arrays.asList(places));
    }

    public void addEntries(CarPlate... carPlates) {
        if(this.items == null) {
            this.items = new ArrayList();
        }
        this.items.addAll(Arrays.asList(carPlates));
    }
}
