/*
 * Shows the signed-in user's page, bound to the AppSession singleton, and handles every row's
 * click itself. onClick drops rapid repeat taps, then maps the tapped view to a screen to open,
 * passing an "ENTER_FROM_SETTING" extra to several of them. The settings row is started for a
 * result with request code 0. When settings returns RESULT_OK, onActivityResult clears the session
 * and cached data and restarts the app at its start screen in a fresh task. refresh can be called
 * from outside and does nothing before the view exists.
 */
package mypage;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.combo.MyComboActivity;
import com.tms.tada.coupon.MyCouponActivity;
import com.tms.tada.mypage.ProfileActivity;
import com.tms.tada.news.MyNewsActivity;
import com.tms.tada.payment.MyPaymentActivity;
import com.tms.tada.place.MyPlaceActivity;
import com.tms.tada.receipt.MyReceiptActivity;
import com.tms.tada.setting.MySettingActivity;
import com.tms.tada.vehicle.MyVehicleActivity;

import app.binding.MyPageBinding;
import app.location.ClickListener;

import session.AppSession;
import store.ComboManager;

/**
 * The my-page tab: the user's name and photo (to the profile) and one row for each list the user
 * keeps, news and settings.
 */
public class MyPageFragment extends Fragment implements ClickListener {
    public static MyPageFragment instance;
    public MyPageBinding binding;
    /**
     * Elapsed-realtime milliseconds of the last accepted click. It starts at 0, so the first click
     * passes once the device has been up for more than a second.
     */
    public long lastClickTime = 0L;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_page, container, false);
        binding.setClickHandler(this);
        // Runs after binding is assigned, so its null check passes and the session is bound on
        // first creation.
        refresh();
        return binding.getRoot();
    }

    /** Rebinds the session's user data, which the profile screen may have changed. */
    public final void refresh() {
        // binding is null before onCreateView, so an early call from another screen does nothing.
        if (binding != null) {
            binding.setViewModel(AppSession.getInstance());
            // invalidateAll forces every binding expression to be evaluated again, so changed
            // fields of the same session object are read.
            binding.invalidateAll();
        }
    }

    @Override
    public final void onClick(View view) {
        // Drops clicks within 1000 ms of the last accepted one.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // Example: a click at 5000 ms sets the mark. A click at 5600 is dropped (600 < 1000) and
        // leaves the mark at 5000, so a click at 6000 passes.
        lastClickTime = SystemClock.elapsedRealtime();
        Intent intent;
        // Views are matched by identity against the binding's fields. The mark above is set before
        // the match, so a tap on any other view also starts a new 1000 ms window.
        if (view == binding.nameText) {
            intent = new Intent(getActivity(), ProfileActivity.class);
        } else if (view == binding.rowEight) {
            intent = new Intent(getActivity(), MyVehicleActivity.class);
            intent.putExtra("EXTRA_VEHICLE_PAGE", "ENTER_FROM_SETTING");
        } else if (view == binding.rowSix) {
            intent = new Intent(getActivity(), MyPaymentActivity.class);
            intent.putExtra("EXTRA_PAYMENT_PAGE", "ENTER_FROM_SETTING");
        } else if (view == binding.rowSeven) {
            intent = new Intent(getActivity(), MyReceiptActivity.class);
            intent.putExtra("EXTRA_RECEIPT_PAGE", "ENTER_FROM_SETTING");
        } else if (view == binding.rowTwo) {
            intent = new Intent(getActivity(), MyCouponActivity.class);
            intent.putExtra("EXTRA_COUPON_PAGE", "ENTER_FROM_SETTING");
        } else if (view == binding.rowFive) {
            intent = new Intent(getActivity(), MyPlaceActivity.class);
            intent.putExtra("EXTRA_PLACE_PAGE", "ENTER_FROM_SETTING");
        } else if (view == binding.rowOne) {
            intent = new Intent(getActivity(), MyComboActivity.class);
        } else if (view == binding.rowFour) {
            intent = new Intent(getActivity(), MyNewsActivity.class);
        } else if (view == binding.rowThree) {
            // Settings answer RESULT_OK after signing out.
            startActivityForResult(new Intent(getActivity(), MySettingActivity.class), 0);
            // Returns so that the startActivity below does not open settings a second time.
            return;
        } else {
            // An unmatched view opens nothing.
            return;
        }
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After sign-out the app goes back to its start screen.
        if (requestCode == 0 && resultCode == -1) {
            // The signed-in user, the case and the data loaded for them are forgotten too.
            AppSession session = AppSession.getInstance();
            // The chained assignment sets all six user fields to null.
            session.token = session.userId = session.userName = session.phone = session.email = session.photoUrl = null;
            session.reset();
            // The data cached by the tab host is dropped, so the next user does not see it.
            TabManagerActivity.clearCachedData();
            // The combo list is dropped too.
            ComboManager.getInstance().combos = null;
            Intent intent = new Intent(getActivity(), com.tms.tada.login.TadaMainActivity.class);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task, so Back
            // cannot return to the signed-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
