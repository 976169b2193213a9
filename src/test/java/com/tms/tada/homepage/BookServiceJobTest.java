/*
 * Tests booking roadside help from the home tab, and supplies the booking path that
 * ServiceTabJobTest reuses. estimate() runs the water form, then locatedMap (a new car, the coupon
 * step skipped, a GPS fix in Taipei), then placeAndEstimate (place type, back to home through
 * onNewIntent, confirm). book() adds the pay button and waits for an order id. Each step leaves
 * its result in AppSession (origin, price, service info), and the tests poll these values to know
 * when the next step may go. check, row, addCar and locate drive widgets, results and location
 * updates by hand, as Robolectric needs.
 */
package com.tms.tada.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.tms.tada.AppTestBase;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.coupon.MyCouponActivity;
import com.tms.tada.homepage.main_service.ServiceDragAwayActivity;
import com.tms.tada.homepage.main_service.ServiceTireActivity;
import com.tms.tada.homepage.main_service.ServiceWaterActivity;
import com.tms.tada.map.LocationViewActivity;
import com.tms.tada.map.SearchLocationActivity;
import com.tms.tada.map.place_type.PlaceTypeActivity;
import com.tms.tada.service.Cases;
import com.tms.tada.service.object.TmsPrice;
import com.tms.tada.vehicle.MyVehicleActivity;
import com.tms.tada.vehicle.new_vehicle.NewVehicleActivity;
import com.tms.tada.vehicle.new_vehicle.SelectBrandActivity;
import com.tms.tada.vehicle.new_vehicle.SelectModelActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import geo.LocationData;
import session.AppSession;
import servicerequest.WaterServiceRequest;
import state.IdleState;

public class BookServiceJobTest extends AppTestBase {

    public static void check(Activity activity, int id) {
        ((RadioButton) activity.findViewById(id)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void row(ListView list, int position) {
        pause();
        // The row's view is built from the adapter, then clicked with its real position and id, so
        // a listener that reads any of them gets what a tap would give.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a Toyota Altis through the add-vehicle screens that the vehicle list opens. */
    static void addCar(MyVehicleActivity vehicles, String plate) {
        ListView list = vehicles.findViewById(R.id.list_view);
        // The last row of the vehicle list is the one that opens the add-vehicle screen.
        row(list, list.getCount() - 1);
        Intent open = nextStarted(vehicles);
        NewVehicleActivity newVehicle = open(open);
        row(newVehicle.findViewById(R.id.lv_vehicle_type), 0);
        click(newVehicle, R.id.layout_brand_model);
        Intent brandIntent = nextStarted(newVehicle);
        SelectBrandActivity brands = open(brandIntent);
        // Waits until brands are shown, so that row 0 exists.
        waitFor("the brand list", () -> brands.shownBrands.size() > 0);
        row(brands.binding.brandList, 0);
        Intent modelIntent = nextStarted(brands);
        SelectModelActivity models = open(modelIntent);
        row(models.findViewById(R.id.list_view), 0);
        // Results go back up the chain in reverse: the model screen's result goes to brands, then
        // the brand screen's result to the new-vehicle form. Robolectric will not pass either of
        // them on its own.
        shadowOf(brands).receiveResult(modelIntent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        shadowOf(newVehicle).receiveResult(brandIntent, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        type(newVehicle, R.id.edt_plate_number, plate);
        // A drive type is chosen along with the plate before confirming.
        check(newVehicle, R.id.rb_drive_fwd);
        click(newVehicle, R.id.btn_confirm);
        // Waits for the form to finish before its result is handed to the vehicle list.
        waitFor("the car to be stored", newVehicle::isFinishing);
        shadowOf(vehicles).receiveResult(open, Activity.RESULT_OK, null);
    }

    /** Lets the map page load, grants the location and reports a fix at the given point. */
    static void locate(LocationViewActivity map, double lat, double lng) {
        WebView web = map.binding.mapView;
        // Calls the client's onPageFinished by hand, so the activity treats the map page as
        // loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/map.html");
        // The grant is recorded before the result callback, so a permission check made inside the
        // callback sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        map.onRequestPermissionsResult(1000, new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
        // The shadow LocationManager hands the fix to the listeners registered with it.
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Books water help for the signed-in user as job 7 does: home tab, form, vehicle, no coupon,
     * map fix, place type, service tab, estimate and order.
     */
    public static void book(TabManagerActivity home) {
        estimate(home);
        click(home, R.id.pay_button);
        // An order id in the session is the sign that the pay request went through.
        waitFor("the order", () -> AppSession.getInstance().getServiceInfo().orderId != null);
    }

    /** Job 7 up to the price estimate on the service tab. */
    public static void estimate(TabManagerActivity home) {
        click(home, R.id.water_service);
        ServiceWaterActivity form = follow(home, ServiceWaterActivity.class);
        // Answers the form's required question so that the next step is allowed;
        // formAndMapRefuseToGoOnWithoutAnswers shows the refusal when it is not answered.
        check(form, R.id.rb_block_false);
        click(form, R.id.btn_next_step);
        // ABC-1234 is the plate that ServiceTabJobTest later expects on the fine screen.
        LocationViewActivity map = locatedMap(form, "ABC-1234");
        click(map, R.id.btn_done);
        placeAndEstimate(home, map);
    }

    /** From a filled service form: a new car, no coupon, and the map with a fix in Taipei. */
    static LocationViewActivity locatedMap(Activity form, String plate) {
        MyVehicleActivity vehicles = follow(form, MyVehicleActivity.class);
        addCar(vehicles, plate);
        // Row 0 picks the first car in the list for the service, which then moves on to coupons.
        row(vehicles.findViewById(R.id.list_view), 0);
        MyCouponActivity coupons = follow(vehicles, MyCouponActivity.class);
        click(coupons, R.id.btn_ignore);
        LocationViewActivity map = follow(coupons, LocationViewActivity.class);
        // The Taipei main station point that the tow test measures its distance from.
        locate(map, 25.0478, 121.5170);
        // The origin is filled in from the fix, and waiting for it keeps done from being pressed
        // before the map has a place.
        waitFor("the origin address", () -> AppSession.getInstance().getOrigin() != null);
        return map;
    }

    /** From the map's place type screen back to the service tab, up to the price estimate. */
    static void placeAndEstimate(TabManagerActivity home, LocationViewActivity map) {
        PlaceTypeActivity placeType = follow(map, PlaceTypeActivity.class);
        row(placeType.findViewById(R.id.lv_place_type), 0);
        check(placeType, R.id.rb_cross_none);
        click(placeType, R.id.button_submit);
        Intent back = nextStarted(placeType);
        // Place type returns to home with a new intent carrying this entry marker, rather than
        // with an activity result.
        assertEquals("ENTER_FROM_SERVICE", back.getStringExtra("EXTRA_MAIN_PAGE"));
        // Robolectric only records started intents, so onNewIntent is called directly to deliver
        // this one to the existing home.
        home.onNewIntent(back);
        pause();
        click(home, R.id.btn_service_confirm);
        // A non-null price marks the estimate as done.
        waitFor("the estimate", () -> AppSession.getInstance().getTmsPrice() != null);
    }

    @Test
    public void waterServiceIsBookedFromTheHomeTab() {
        TabManagerActivity home = signedIn();
        book(home);
        // Status 1 is what the session holds right after ordering; the matched push in
        // ServiceTabJobTest sends 2.
        assertEquals(Integer.valueOf(1), AppSession.getInstance().getServiceInfo().status);
        // The footer is hidden while the case runs.
        assertEquals(View.GONE, home.binding.footerBinding.getRoot().getVisibility());
        // A second request while the case runs offers to cancel it instead.
        click(home, R.id.tab_homepage);
        drain(home);
        click(home, R.id.water_service);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog shows, and no new service form is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aTowIsPricedToTheDestinationSearchedOnTheMap() {
        TabManagerActivity home = signedIn();
        click(home, R.id.drag_away_service);
        ServiceDragAwayActivity form = follow(home, ServiceDragAwayActivity.class);
        check(form, R.id.rb_none_tire);
        check(form, R.id.rb_accident_false);
        check(form, R.id.rb_block_false);
        click(form, R.id.btn_next_step);
        LocationViewActivity map = locatedMap(form, "TOW-3000");
        click(map, R.id.btn_done);
        // For towing, with only the origin set, done opens the destination search.
        Intent search = nextStarted(map);
        SearchLocationActivity where = open(search);
        where.binding.keywordInput.setText("桃園國際機場");
        // Results come in after typing, so row 0 is clicked only once places is non-empty.
        waitFor("the search results", () -> !where.places.isEmpty());
        row(where.binding.resultList, 0);
        waitFor("the destination", where::isFinishing);
        // The chosen place goes back to the map as the RESULT_OK data of the search.
        shadowOf(map).receiveResult(search, Activity.RESULT_OK, shadowOf(where).getResultIntent());
        // Two taps on done take the map on to the place type screen that placeAndEstimate follows.
        click(map, R.id.btn_done);
        click(map, R.id.btn_done);
        placeAndEstimate(home, map);
        // About 29 km from Taipei main station: 19 km past the first 10, none of them free.
        TmsPrice price = AppSession.getInstance().getTmsPrice();
        // Index 1 assumes that the overage line is the second charge item.
        assertEquals("超出里程 19 公里", price.getChargeItems().get(1).getItemName());
        assertTrue(price.getFreeItems().isEmpty());
        click(home, R.id.pay_button);
        waitFor("the order", () -> AppSession.getInstance().getServiceInfo().orderId != null);
        JsonObject order = Cases.first(server, "Order");
        // The stored order names the session's origin and the address of the searched place.
        assertEquals(AppSession.getInstance().getOrigin().name, order.get("origin").getAsString());
        assertEquals("桃園市大園區航站南路9號", order.get("destination").getAsString());
    }

    @Test
    public void twoFlatTiresSwitchTheRequestToTowing() {
        TabManagerActivity home = signedIn();
        click(home, R.id.tire_service);
        Intent tireIntent = nextStarted(home);
        ServiceTireActivity tire = open(tireIntent);
        // Several damaged tyres bring up a dialog, whose second option switches the request to
        // towing.
        check(tire, R.id.rb_tire_damage_multiple);
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_option_2).performClick();
        assertTrue(tire.isFinishing());
        // The tire screen's result code is handed to home, which opens the towing form.
        shadowOf(home).receiveResult(tireIntent, shadowOf(tire).getResultCode(), null);
        ServiceDragAwayActivity towing = follow(home, ServiceDragAwayActivity.class);
        // Home opens the towing form with the ENTER_FROM_SETTING marker.
        assertEquals("ENTER_FROM_SETTING", towing.getIntent().getStringExtra("EXTRA_SERVICE_PAGE"));
    }

    @Test
    public void aPoliceReportOffersToCall110() {
        TabManagerActivity home = signedIn();
        click(home, R.id.drag_away_service);
        // Built through an ActivityController instead of open(), so the test can recreate the same
        // screen later.
        ActivityController<ServiceDragAwayActivity> screen = Robolectric.buildActivity(ServiceDragAwayActivity.class, nextStarted(home)).setup();
        ServiceDragAwayActivity form = screen.get();
        // With CALL_PHONE granted, the sheet's call row starts ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        check(form, R.id.rb_accident_true);
        check(form, R.id.rb_police_report);
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_call_help).performClick();
        Intent call = nextStarted(form);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:110", call.getData().toString());
        // Recreated with the sheet open, as on a turn of the phone, the form drops the sheet, and
        // its next pick calls from the new form.
        check(form, R.id.rb_ambulance_report);
        pause();
        // recreate() tears down and rebuilds the activity, as a configuration change does, and
        // screen.get() then returns the new instance.
        screen.recreate();
        pause();
        ServiceDragAwayActivity turned = screen.get();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        check(turned, R.id.rb_police_report);
        pause();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_call_help).performClick();
        // The call must start from turned, so the new sheet is bound to the new form rather than
        // the destroyed one.
        assertEquals("tel:110", nextStarted(turned).getData().toString());
    }

    @Test
    public void formAndMapRefuseToGoOnWithoutAnswers() {
        TabManagerActivity home = signedIn();
        click(home, R.id.water_service);
        ServiceWaterActivity form = follow(home, ServiceWaterActivity.class);
        click(form, R.id.btn_next_step);
        // With no answer checked, next step is refused with a toast.
        assertEquals(form.getString(R.string.notify_info_requirement), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // Water help needs only the origin, and done without one asks for it.
        AppSession.getInstance().setService(new WaterServiceRequest(form.getString(R.string.service_water), false));
        LocationViewActivity map = launch(LocationViewActivity.class, new Intent());
        click(map, R.id.btn_done);
        assertNull(shadowOf(map).getNextStartedActivity());
        assertEquals(map.getString(R.string.notify_place_requirement), ShadowToast.getTextOfLatestToast());
        // Towing needs a destination too: with only the origin, done opens the destination search.
        AppSession.getInstance().setService(new IdleState(form.getString(R.string.service_drag_away), null, null, null, null));
        // The origin is set directly on the session's holder, so towing lacks only the
        // destination.
        AppSession.getInstance().origin.set(new LocationData("Taipei", 25.0478, 121.5170));
        click(map, R.id.btn_done);
        Intent search = nextStarted(map);
        assertEquals(SearchLocationActivity.class.getName(), search.getComponent().getClassName());
        // The search opens with the click_end choice.
        assertEquals("click_end", search.getStringExtra("EXTRA_CHOICE_LOCATION"));
        // A shop the page reports before any origin is set opens its sheet, with no route.
        AppSession.getInstance().origin.set(null);
        // The shop arrives as a JSON string holding a name, a latitude and a longitude.
        map.showMaintenanceInfo("{\"name\":\"安心修車廠\",\"latitude\":25.05,\"longitude\":121.52}");
        pause();
        // The sheet expands even though there is no origin to route from.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, map.bottomSheet.getState());
    }
}
