/*
 * Works the vehicle list reached through my-page's rowEight using GarageTestBase's steps. The
 * tests add a car and match it to the server's car_info, and remove one through its info page.
 * They also cover the checks that stop a car from being added (no drive type, a refused plate) or
 * removed (the car set on the session). After the screens report back, the server's own view is
 * read with userInfo.
 */
package com.tms.tada.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.vehicle2.CarFragment;
import session.AppSession;
import vehicle.CarPlate;
import vehicle.CarVehicle;

public class VehicleJobTest extends GarageTestBase {
    @Test
    public void addACarFromMyPage() throws Exception {
        TabManagerActivity home = signedIn();
        MyVehicleActivity list = fromMyPage(home, b -> b.rowEight, MyVehicleActivity.class);
        addCar(list, "ABC-1234");
        // The new car is read from the end of the list; its id must equal the car_code the server
        // lists for the user.
        CarVehicle car = (CarVehicle) list.vehicles.get(list.vehicles.size() - 1);
        JSONArray cars = userInfo().getJSONArray("car_info");
        assertEquals(1, cars.length());
        assertEquals(cars.getJSONObject(0).getString("car_code"), car.id);
        assertEquals("Altis", car.modelName);
    }

    @Test
    public void removeACarFromItsPage() throws Exception {
        TabManagerActivity home = signedIn();
        MyVehicleActivity list = fromMyPage(home, b -> b.rowEight, MyVehicleActivity.class);
        addCar(list, "RMV-0001");
        clickRow(list.binding.listView, list.vehicles.size() - 1);
        VehicleInfoActivity info = follow(list, VehicleInfoActivity.class);
        click(info, R.id.btn_remove);
        // btn_option_2 is taken as the confirming choice of the removal dialog. returnTo then
        // hands the info screen's result to the list, which must no longer hold the plate.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_2).performClick();
        returnTo(list, info);
        assertFalse(list.vehicles.stream().anyMatch(v -> v.plate.equals("RMV-0001")));
        assertEquals(0, userInfo().getJSONArray("car_info").length());
    }

    /** A car needs a plate the server accepts, a brand and a drive type; one in service stays. */
    @Test
    public void carsAreCheckedBeforeTheyAreAddedOrRemoved() {
        TabManagerActivity home = signedIn();
        MyVehicleActivity list = fromMyPage(home, b -> b.rowEight, MyVehicleActivity.class);
        CarFragment form = carForm(list, "X");
        // carForm checked front-wheel drive; clearing the group leaves the form without a drive
        // type, and confirming must only raise the notify_info_requirement toast.
        form.binding.optionGroup.clearCheck();
        click(form.requireActivity(), R.id.btn_confirm);
        assertEquals(home.getString(R.string.notify_info_requirement), ShadowToast.getTextOfLatestToast());
        // With a drive type picked the form is complete, so the one-letter plate "X" is sent and
        // the server's PlateInvalid refusal must keep the form open.
        form.binding.optionGroup.check(R.id.rb_drive_rwd);
        click(form.requireActivity(), R.id.btn_confirm);
        // String.valueOf turns a missing toast text into "null", so the wait keeps polling instead
        // of throwing before any toast exists.
        waitFor("the server's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("(PlateInvalid)"));
        assertFalse(form.requireActivity().isFinishing());

        addCar(list, "SRV-0001");
        CarPlate car = list.vehicles.get(list.vehicles.size() - 1);
        // Setting the car as the session's vehicle marks it as in service; the finally block
        // clears it so the session does not keep it after this test.
        AppSession.getInstance().setVehicle(car);
        try {
            clickRow(list.binding.listView, list.vehicles.size() - 1);
            VehicleInfoActivity info = follow(list, VehicleInfoActivity.class);
            click(info, R.id.btn_remove);
            assertEquals(home.getString(R.string.alert_service_required_vehicle), ShadowToast.getTextOfLatestToast());
            assertFalse(info.isFinishing());
        } finally {
            AppSession.getInstance().setVehicle(null);
        }
    }
}
