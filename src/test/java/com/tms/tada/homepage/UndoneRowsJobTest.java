/*
 * Checks the home tab's list of set-up tasks that are still undone, for a new user. The test signs
 * up a fresh user, counts the rows and the done counter, and follows the vehicle row to the
 * vehicle screen to add a car. It then brings the home screen back through its lifecycle and
 * checks that the vehicle row is gone and the counter went up by one.
 */
package com.tms.tada.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.vehicle.GarageTestBase;
import com.tms.tada.vehicle.MyVehicleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class UndoneRowsJobTest extends GarageTestBase {
    /** A new user's home tab lists the five set-ups; the vehicle row adds a car, and one row is gone. */
    @Test
    public void theHomeTabListsWhatIsNotSetUpYet() {
        String phone = newPhone();
        ActivityController<TabManagerActivity> controller = Robolectric.buildActivity(TabManagerActivity.class,
                signUp(phone, "h" + phone + "@example.com", "Hal")).setup();
        TabManagerActivity home = controller.get();
        pause();
        // Drops the intents the home screen started on opening, so the next followed intent is the
        // one the row click sends.
        drain(home);
        ViewGroup rows = home.findViewById(R.id.layout_undo_container);
        TextView doneCount = home.findViewById(R.id.text_done_count);
        assertEquals(5, rows.getChildCount());
        assertEquals(home.getString(R.string.done_count, 0), doneCount.getText().toString());
        // Each row is tagged with its action's text, so the vehicle row is found by that string.
        rows.findViewWithTag(home.getString(R.string.undo_vehicle_action)).performClick();
        MyVehicleActivity vehicles = follow(home, MyVehicleActivity.class);
        assertEquals("ENTER_FROM_SETTING", vehicles.getIntent().getStringExtra("EXTRA_VEHICLE_PAGE"));
        addCar(vehicles, "UND-0001");
        vehicles.finish();
        // Drives the home activity through restart and resume, as when the user comes back from
        // the vehicle screen; the rows are counted only after that.
        controller.pause().stop().restart().start().resume();
        assertEquals(4, rows.getChildCount());
        assertNull(rows.findViewWithTag(home.getString(R.string.undo_vehicle_action)));
        assertEquals(home.getString(R.string.done_count, 1), doneCount.getText().toString());
    }
}
