package com.tms.tada.vehicle;

import static org.junit.Assert.assertEquals;

import com.tms.tada.TabManagerActivity;

import org.json.JSONArray;
import org.junit.Test;

import vehicle.CarPlate;
import vehicle.CarVehicle;

public class VehicleJobTest extends GarageTestBase {
    @Test
    public void addACarFromMyPage() throws Exception {
        TabManagerActivity home = signedIn();
        MyVehicleActivity list = fromMyPage(home, b -> b.rowEight, MyVehicleActivity.class);
        addCar(list, "ABC-1234");
        CarVehicle car = (CarVehicle) list.vehicles.get(list.vehicles.size() - 1);
        JSONArray cars = userInfo().getJSONArray("car_info");
        assertEquals(1, cars.length());
        assertEquals(cars.getJSONObject(0).getString("car_code"), car.id);
        assertEquals("Altis", car.modelName);
    }
}
