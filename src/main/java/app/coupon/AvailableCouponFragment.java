/*
 * Shows a list of coupons and lets the user open, pick or skip one, with the behaviour chosen by
 * the EXTRA_COUPON_PAGE argument. onCreate reads that mode. onCreateView resolves the vehicle
 * plate from AppSession or from the host activity's intent, then refreshCoupons fills the
 * observable coupons list from CouponStore and either builds the CouponAdapter or notifies it. Row
 * taps reach onItemClick directly, and reach onClick through the tag set by CouponClickListener;
 * both paths share one debounce timestamp. A chosen coupon leaves through
 * AppSession.selectedCoupon, an activity result or a jump to LocationViewActivity, and the footer
 * row opens NewCouponActivity, whose OK result triggers another refresh.
 */
package app.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.tms.tada.R;
import com.tms.tada.coupon.CouponInfoActivity;
import com.tms.tada.coupon.MyCouponActivity;
import com.tms.tada.coupon.NewCouponActivity;
import com.tms.tada.map.LocationViewActivity;

import app.binding.AbstractListButtonBinding;
import app.location.ClickListener;
import offer.ComboDetail;
import session.AppSession;

import java.util.ArrayList;
import java.util.List;

public class AvailableCouponFragment extends Fragment implements ClickListener, AdapterView.OnItemClickListener {
    public AbstractListButtonBinding binding;
    /**
     * Shared by onClick and onItemClick, so an accepted tap on either path blocks both for one
     * second.
     */
    public long lastClickTime = 0L;
    public CouponStore couponStore;
    /**
     * Stays null when no arguments were given; refreshCoupons then shows the whole store list, and
     * item taps select nothing.
     */
    public String couponPage;
    /**
     * Plate used to filter coupons. In the service modes it stays null when the session lacks a
     * vehicle or a service, and then the filtered list comes out empty.
     */
    public String vehicleInfo;
    public CouponAdapter adapter;
    /**
     * In the vehicle-filtered modes the adapter holds the very list stored here, so refreshCoupons
     * refills that list instead of replacing it.
     */
    public final ObservableField<List<ComboDetail>> coupons = new ObservableField<>();
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * registerForActivityResult requires; an OK result from the add-coupon screen rebuilds the
     * list, and any other result is ignored.
     */
    public final ActivityResultLauncher<Intent> couponLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object obj) {
            ActivityResult result = (ActivityResult) obj;
            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK){
                refreshCoupons();
            }
        }
    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            couponPage = getArguments().getString("EXTRA_COUPON_PAGE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_available_coupon, container, false);
        couponStore = CouponStore.getInstance();

        binding.setClickHandler(this);
        binding.setListModel(this);
        binding.listView.setOnItemClickListener(this);

        // Both service modes label the list with plate and service name and show the action
        // button, but only when the session holds both a vehicle and a service.
        if ("ENTER_FROM_SERVICE".equals(couponPage) || "ENTER_FROM_SERVICE_MODIFY".equals(couponPage)) {
            AppSession appSession = AppSession.getInstance();
            if (appSession.getVehicle() != null && appSession.getService() != null){
                vehicleInfo = appSession.getVehicle().plate;
                String serviceName = appSession.getService().name;

                binding.titleView.setVisibility(View.VISIBLE);
                binding.titleView.setText(String.format(getResources().getString(R.string.service_coupon), vehicleInfo, serviceName));
                binding.actionButton.setVisibility(View.VISIBLE);
            }
        } else if ("ENTER_FROM_COMBO".equals(couponPage)) {
            // In combo mode the plate comes from the host activity's intent rather than the
            // session.
            Intent intent = getActivity().getIntent();
            vehicleInfo = intent.getStringExtra("BUNDLE_VEHICLE_INFO");
        }

        // A new list view needs its own adapter.
        adapter = null;
        // Must run after vehicleInfo is set, because the filter in refreshCoupons reads it.
        refreshCoupons();
        // Footer row for adding a new coupon
        View addView = LayoutInflater.from(getActivity()).inflate(R.layout.item_create_new, null);
        ImageView imageView = addView.findViewById(R.id.image_icon);
        TextView textView = addView.findViewById(R.id.text_create_title);
        com.bumptech.glide.Glide.with(this).load(R.drawable.ic_coupon).into(imageView);
        textView.setText(getResources().getString(R.string.coupon_added));
        // Added after refreshCoupons has set the adapter; taps on this row reach onItemClick and
        // open NewCouponActivity.
        binding.listView.addFooterView(addView);
        return binding.getRoot();
    }

    public final void refreshCoupons() {
        boolean hideBorder;
        // hideBorder is passed as the adapter's hideIndicator, so each row's detail view is hidden
        // in the three picking modes and shown otherwise.
        if ("ENTER_FROM_SERVICE".equals(couponPage) || "ENTER_FROM_SERVICE_MODIFY".equals(couponPage) || "ENTER_FROM_COMBO".equals(couponPage)) {
            hideBorder = true;
            // Only coupons for the chosen vehicle
            List<ComboDetail> validCoupon;
            // Clearing and refilling the existing list keeps the adapter, which holds that list,
            // in sync; only the first call creates a new one.
            if (coupons.get() != null) {
                validCoupon = coupons.get();
                validCoupon.clear();
            } else {
                validCoupon = new ArrayList<>();
            }

            if (couponStore.available == null) {
                couponStore.available = new ArrayList();
            }
            // Example: with vehicleInfo A1 and store coupons plated A1, B2, A1, the list ends up
            // with the first and third coupons.
            for (ComboDetail temp : couponStore.available) {
                if (vehicleInfo != null && vehicleInfo.equals(temp.plate)) {
                    validCoupon.add(temp);
                }
            }
            coupons.set(validCoupon);
        } else {
            hideBorder = false;
            if (couponStore.available == null) {
                couponStore.available = new ArrayList();
            }
            // Outside the picking modes the store's own list is shown, so the adapter reads it
            // directly.
            coupons.set(couponStore.available);
        }
        // The adapter is created on the first call for each view. After that it shares the same
        // list, so notifying is enough.
        if (adapter == null){
            adapter = new CouponAdapter(coupons.get(), R.layout.item_coupon_available, this, true, hideBorder);
            binding.listView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
        // Re-evaluates the layout's bindings, which read this fragment as listModel.
        binding.invalidateAll();
    }

    @Override
    public final void onClick(View iconView) {
        // Ignore repeated clicks within one second
        long currentClickTime = SystemClock.elapsedRealtime();
        // Example: if the last accepted tap was at 5000 ms, a tap at 5600 is dropped (600 < 1000)
        // and one at 6100 goes through.
        if ((currentClickTime - lastClickTime) < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // A tag is present only when the tap came through CouponClickListener, which puts the
        // row's coupon there; such taps open the coupon read-only.
        if (iconView.getTag() != null) {
            ComboDetail comboDetail = (ComboDetail) iconView.getTag();
            Intent resultData = new Intent(getActivity(), CouponInfoActivity.class);
            resultData.putExtra("BUNDLE_COUPON_INFO", comboDetail);
            resultData.putExtra("COUPON_VIEW_ONLY", true);
            startActivity(resultData);
        } else {
            int id = iconView.getId();
            // In service mode, skipping moves on to the location screen with no coupon set; other
            // modes clear the session choice and return OK to the caller.
            if (id == R.id.btn_ignore) {// Skip choosing a coupon
                if ("ENTER_FROM_SERVICE".equals(couponPage)) {
                    MyCouponActivity activity = (MyCouponActivity)requireActivity();
                    Intent intent = new Intent(activity, LocationViewActivity.class);
                    activity.startActivity(intent);
                }
                else {
                    AppSession.getInstance().selectedCoupon.set(null);
                    Activity activity = (MyCouponActivity)requireActivity();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View iconView, int i, long id) {
        long currentClickTime = SystemClock.elapsedRealtime();
        if ((currentClickTime - lastClickTime) < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // The footer row has id -1
        if (id == -1) {
            Intent addIntent = new Intent(getActivity(), NewCouponActivity.class);
            couponLauncher.launch(addIntent);
        } else {
            ComboDetail comboDetail = null;
            // Position i indexes the coupon list directly because only a footer, no header, is
            // added to the list view.
            if (coupons.get() != null && !coupons.get().isEmpty()) {
                comboDetail = coupons.get().get(i);
            }
            if (comboDetail == null) {
                return;
            }
            // Service mode stores the choice in the session and moves on to the location screen;
            // modify mode stores it and returns OK; combo mode returns the coupon in the result
            // intent and leaves the session untouched.
            if ("ENTER_FROM_SERVICE".equals(couponPage)) {
                AppSession.getInstance().selectedCoupon.set(comboDetail);
                MyCouponActivity activity = (MyCouponActivity)getActivity();
                Intent intent = new Intent(activity, LocationViewActivity.class);
                activity.startActivity(intent);
            } else if ("ENTER_FROM_SERVICE_MODIFY".equals(couponPage) || "ENTER_FROM_COMBO".equals(couponPage)) {
                if ("ENTER_FROM_SERVICE_MODIFY".equals(couponPage)){
                    AppSession.getInstance().selectedCoupon.set(comboDetail);
                    Activity activity = (MyCouponActivity)getActivity();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }else {
                    Intent resultData = new Intent();
                    resultData.putExtra("BUNDLE_COUPON_INFO", comboDetail);
                    getActivity().setResult(Activity.RESULT_OK, resultData);
                    getActivity().finish();
                }
            }
        }
    }
}
