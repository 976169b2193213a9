package com.tms.tada.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.tms.tada.AppTestBase;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.vehicle.new_vehicle.NewVehicleActivity;
import com.tms.tada.vehicle.new_vehicle.SelectBrandActivity;
import com.tms.tada.vehicle.new_vehicle.SelectModelActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

import app.binding.MyPageBinding;
import app.vehicle2.CarFragment;
import mypage.MyPageFragment;
import session.AppSession;

/** Steps shared by the vehicle, coupon and combo jobs: my-page rows, list rows, results, a car. */
public abstract class GarageTestBase extends AppTestBase {

    /** Opens the my-page tab and taps one of its rows. */
    protected static <T extends Activity> T fromMyPage(TabManagerActivity home, Function<MyPageBinding, View> row,
            Class<T> expected) {
        click(home, R.id.tab_my_page);
        // Drops what was started before, such as the home screen's notification permission request.
        drain(home);
        pause();
        row.apply(MyPageFragment.instance.binding).performClick();
        return follow(home, expected);
    }

    /** Taps a list row; a negative position counts from the end (-1 is the footer). */
    protected static void clickRow(ListView list, int position) {
        pause();
        ListAdapter adapter = list.getAdapter();
        int at = position < 0 ? adapter.getCount() + position : position;
        list.performItemClick(adapter.getView(at, null, list), at, adapter.getItemId(at));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void returnTo(Activity parent, Activity child) {
        waitFor(child.getClass().getSimpleName() + " to finish", child::isFinishing);
        ShadowActivity done = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), done.getResultCode(), done.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From the vehicle list: footer, car, brand Toyota and model Altis picked, plate typed and
     * front-wheel drive checked; the form is left unconfirmed.
     */
    protected static CarFragment carForm(MyVehicleActivity list, String plate) {
        clickRow(list.binding.listView, -1);
        NewVehicleActivity add = follow(list, NewVehicleActivity.class);
        clickRow(add.binding.listView, 0);
        CarFragment form = (CarFragment) add.fragmentManager.findFragmentById(R.id.vehicle_container);
        pause();
        form.binding.getRoot().findViewById(R.id.layout_brand_model).performClick();
        SelectBrandActivity brands = follow(add, SelectBrandActivity.class);
        waitFor("the brand list", () -> !brands.shownBrands.isEmpty());
        clickRow(brands.binding.brandList, brands.shownBrands.indexOf(
                brands.shownBrands.stream().filter(b -> b.getName().equals("Toyota")).findFirst().get()));
        SelectModelActivity models = follow(brands, SelectModelActivity.class);
        clickRow(models.binding.listView, 0);
        returnTo(brands, models);
        returnTo(add, brands);
        form.binding.secondInput.setText(plate);
        ((RadioButton) form.binding.getRoot().findViewById(R.id.rb_drive_fwd)).setChecked(true);
        return form;
    }

    /** Adds a car through the vehicle list and waits until the list shows it. */
    protected static void addCar(MyVehicleActivity list, String plate) {
        CarFragment form = carForm(list, plate);
        pause();
        form.binding.getRoot().findViewById(R.id.btn_confirm).performClick();
        returnTo(list, form.requireActivity());
        assertTrue(list.vehicles.stream().anyMatch(v -> v.plate.equals(plate)));
    }

    /** What the server's GET User/Info reports for the signed-in user. */
    protected static JSONObject userInfo() throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL("https://service.example/api/v1/User/Info").openConnection();
        con.setRequestProperty("Authorization", "Bearer " + AppSession.getInstance().getToken());
        assertEquals(200, con.getResponseCode());
        return new JSONObject(new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("Result");
    }
}
