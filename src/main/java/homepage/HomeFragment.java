/*
 * Home tab screen: greets the user by time of day, lists the set-up steps not yet done, and routes
 * taps to the matching screen. onCreateView inflates the layout and sets the title, and onStart
 * rebuilds the to-do rows from the session stores each time the fragment starts. onClick handles
 * both those rows, told apart by their string tag, and the service tiles, told apart by view id. A
 * one-second guard drops repeated taps, and a non-null service status in the session blocks
 * starting another service.
 */
package homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.combo.MyComboActivity;
import com.tms.tada.coupon.MyCouponActivity;
import com.tms.tada.homepage.main_service.ServiceDragAwayActivity;
import com.tms.tada.homepage.main_service.ServiceDragOutActivity;
import com.tms.tada.homepage.main_service.ServiceElectricActivity;
import com.tms.tada.homepage.main_service.ServiceGasolineActivity;
import com.tms.tada.homepage.main_service.ServiceTireActivity;
import com.tms.tada.homepage.main_service.ServiceWaterActivity;
import com.tms.tada.payment.MyPaymentActivity;
import com.tms.tada.place.MyPlaceActivity;
import com.tms.tada.vehicle.MyVehicleActivity;

import app.binding.AskItemBinding;
import app.binding.ListPanelBinding;
import app.model.PlaceStore;

import app.location.ClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import payment.PaymentManager2;

import session.AppSession;

import store.ComboManager;

public class HomeFragment extends Fragment implements ClickListener {
    public ListPanelBinding binding;
    /**
     * Time of the last accepted tap from SystemClock.elapsedRealtime; it starts at 0, so the first
     * tap is measured against boot time.
     */
    public long lastClickTime = 0L;
    public static HomeFragment instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
        // Setting this fragment as the view model lets layout expressions reach it, including its
        // onClick.
        binding.setViewModel(this);

        String userName = AppSession.getInstance().userName;

        // The hour is read in the fixed GMT+08 zone, not the device zone, and parsed from the
        // two-digit "HH" text; for example 17:30 there gives 17, which picks the afternoon
        // greeting.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date date = new Date();
        int hours = Integer.valueOf(sdf.format(date)).intValue();
        if (hours >= 6 && hours < 12) { // 06:00AM ~ 11:59AM：早安
            binding.titleText.setText(String.format(getResources().getString(R.string.homepage_title), getResources().getString(R.string.common_morning), userName));
        } else if (hours >= 12 && hours < 18) { // 12:00NN ~ 05:59PM：午安
            binding.titleText.setText(String.format(getResources().getString(R.string.homepage_title), getResources().getString(R.string.common_afternoon), userName));
        } else { // 06:00PM ~ 05:59AM：晚安
            binding.titleText.setText(String.format(getResources().getString(R.string.homepage_title), getResources().getString(R.string.common_night), userName));
        }

        return binding.root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Rows are rebuilt on every start, so a step finished in another screen is gone when the
        // user comes back.
        showUndoneRows();
    }

    /**
     * One row for each set-up the user has not done yet (card, vehicle, place, coupon, combo in
     * the data loaded at sign-in); its button carries the tag that onClick opens the screen by.
     */
    public final void showUndoneRows() {
        // done[i] and tags[i] line up by index: card, secondary place store with the vehicle tag,
        // primary place store, coupons, combos.
        boolean[] done = {has(PaymentManager2.getInstance().cards), has(PlaceStore.getSecondary().items),
                has(PlaceStore.getPrimary().items), has(CouponStore.getInstance().available), has(ComboManager.getInstance().combos)};
        int[] tags = {R.string.undo_card, R.string.undo_vehicle_action, R.string.undo_place_action,
                R.string.undo_coupon_action, R.string.undo_set};
        ViewGroup container = binding.getRoot().findViewById(R.id.layout_undo_container);
        // Old rows are cleared first; otherwise each onStart would add the rows again.
        container.removeAllViews();
        // count ends as the number of steps already done, from 0 to 5; for example, with only
        // cards and combos present it is 2.
        int count = 0;
        for (int i = 0; i < tags.length; i++) {
            if (done[i]) {
                count++;
                continue;
            }
            AskItemBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_undo, container, false);
            row.setVariable(9, this);
            // The tag is the resolved string, which onClick compares against the same string
            // resources to pick the screen.
            row.divider.setTag(getString(tags[i]));
            row.labelTwo.setText(tags[i]);
            container.addView(row.getRoot());
        }
        ((TextView) binding.getRoot().findViewById(R.id.text_done_count)).setText(getString(R.string.done_count, count));
    }

    private static boolean has(List<?> list) {
        // A null list and an empty list both count as not done.
        return list != null && !list.isEmpty();
    }

    @Override
    public final void onClick(View view) {
        // Taps within 1000 ms of the last accepted one are dropped; with the last at 5000 ms, a
        // tap at 5600 is ignored and one at 6000 goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // Only the to-do rows get a tag in this class; untagged views are treated as service
        // tiles.
        if (view.getTag() != null) {
            String tag = (String) view.getTag();
            Intent intent;
            if (getResources().getString(R.string.undo_card).equals(tag)) {
                intent = new Intent(getActivity(), MyPaymentActivity.class);
                intent.putExtra("EXTRA_PAYMENT_PAGE", "ENTER_FROM_SETTING");
            } else if (getResources().getString(R.string.undo_vehicle_action).equals(tag)) {
                intent = new Intent(getActivity(), MyVehicleActivity.class);
                intent.putExtra("EXTRA_VEHICLE_PAGE", "ENTER_FROM_SETTING");
            } else if (getResources().getString(R.string.undo_place_action).equals(tag)) {
                intent = new Intent(getActivity(), MyPlaceActivity.class);
                intent.putExtra("EXTRA_PLACE_PAGE", "ENTER_FROM_SETTING");
            } else if (getResources().getString(R.string.undo_coupon_action).equals(tag)) {
                intent = new Intent(getActivity(), MyCouponActivity.class);
                intent.putExtra("EXTRA_COUPON_PAGE", "ENTER_FROM_SETTING");
            } else if (getResources().getString(R.string.undo_set).equals(tag)) {
                intent = new Intent(getActivity(), MyComboActivity.class);
            } else {
                // A tag that matches none of the five strings opens nothing.
                return;
            }
            startActivity(intent);
        } else {
            // With a service status already in the session, a dialog is shown instead of any
            // service screen.
            if (AppSession.getInstance().getServiceInfo().status != null) {
                ((TabManagerActivity) getActivity()).showExistingServiceDialog();
                return;
            }

            // The extra is set before the switch; an id outside the six cases starts nothing.
            Intent intent = new Intent();
            intent.putExtra("EXTRA_SERVICE_PAGE", "ENTER_FROM_SETTING");
            switch (view.getId()) {
                case R.id.drag_away_service:
                    intent.setClass(getActivity(), ServiceDragAwayActivity.class);
                    startActivity(intent);
                    break;
                case R.id.drag_out_service:
                    intent.setClass(getActivity(), ServiceDragOutActivity.class);
                    startActivity(intent);
                    break;
                case R.id.electric_service:
                    intent.setClass(getActivity(), ServiceElectricActivity.class);
                    startActivity(intent);
                    break;
                case R.id.gasoline_service:
                    intent.setClass(getActivity(), ServiceGasolineActivity.class);
                    // Gasoline and tire start for a result with request code 0, which
                    // onActivityResult turns into the drag-away screen on RESULT_OK.
                    startActivityForResult(intent, 0);
                    break;
                case R.id.tire_service:
                    intent.setClass(getActivity(), ServiceTireActivity.class);
                    startActivityForResult(intent, 0);
                    break;
                case R.id.water_service:
                    intent.setClass(getActivity(), ServiceWaterActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Within this fragment, code 0 comes only from the gasoline and tire launches.
        if (requestCode == 0) {
            if (getActivity().RESULT_OK == resultCode) {
                Intent intent = new Intent(getActivity(), ServiceDragAwayActivity.class);
                intent.putExtra("EXTRA_SERVICE_PAGE", "ENTER_FROM_SETTING");

                startActivity(intent);
            }
        }
    }
}
