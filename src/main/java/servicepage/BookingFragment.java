/*
 * Shows the six service cards and opens the matching service form for each tap, passing
 * EXTRA_SERVICE_PAGE = ENTER_FROM_SETTING with every launch. onCreateView inflates the binding and
 * registers the fragment as its click handler, so onClick can compare the tapped view with the
 * binding's card views. Gasoline and tire are started for a result with request code 0. When
 * either finishes with RESULT_OK, onActivityResult opens the drag-away form.
 */
package servicepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tms.tada.R;
import com.tms.tada.homepage.main_service.ServiceDragAwayActivity;
import com.tms.tada.homepage.main_service.ServiceDragOutActivity;
import com.tms.tada.homepage.main_service.ServiceElectricActivity;
import com.tms.tada.homepage.main_service.ServiceGasolineActivity;
import com.tms.tada.homepage.main_service.ServiceTireActivity;
import com.tms.tada.homepage.main_service.ServiceWaterActivity;

import app.binding.ServiceMenuBinding2;
import app.location.ClickListener;

/**
 * The service tab while no service is chosen: six cards that open the service forms as the home
 * page's service buttons do.
 */
public class BookingFragment extends Fragment implements ClickListener {
    public static BookingFragment instance;
    /**
     * Set in onCreateView; onClick matches the tapped view against its card views by reference.
     */
    public ServiceMenuBinding2 binding;
    /**
     * Elapsed realtime in milliseconds of the last accepted tap; starting at 0 lets the first tap
     * pass the 1000 ms gate.
     */
    public long lastClickTime = 0L;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_service, container, false);
        binding.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    public final void onClick(View view) {
        // Drops clicks within 1000 ms of the last accepted one.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // Stamped before any launch, so a tap at 5000 ms blocks further taps until 6000 ms,
        // covering the screen transition.
        lastClickTime = SystemClock.elapsedRealtime();
        // One intent serves whichever card matches, so the extra below reaches every form alike.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_SERVICE_PAGE", "ENTER_FROM_SETTING");
        // A view that matches no card starts nothing, but its tap still counts toward the 1000 ms
        // gate.
        if (view == binding.cardFirst) {
            intent.setClass(getActivity(), ServiceDragAwayActivity.class);
            startActivity(intent);
        } else if (view == binding.cardSecond) {
            intent.setClass(getActivity(), ServiceGasolineActivity.class);
            // Request code 0 sends this form's result back to onActivityResult.
            startActivityForResult(intent, 0);
        } else if (view == binding.cardThird) {
            intent.setClass(getActivity(), ServiceElectricActivity.class);
            startActivity(intent);
        } else if (view == binding.cardFourth) {
            intent.setClass(getActivity(), ServiceDragOutActivity.class);
            startActivity(intent);
        } else if (view == binding.cardFifth) {
            intent.setClass(getActivity(), ServiceWaterActivity.class);
            startActivity(intent);
        } else if (view == binding.cardSixth) {
            intent.setClass(getActivity(), ServiceTireActivity.class);
            // Same request code as gasoline, so both forms share the RESULT_OK handling.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gasoline and tire answer RESULT_OK (-1) when the job must be towed instead.
        if (requestCode == 0 && resultCode == -1) {
            // Started without a result, so the drag-away form's own outcome never comes back here.
            Intent intent = new Intent(getActivity(), ServiceDragAwayActivity.class);
            intent.putExtra("EXTRA_SERVICE_PAGE", "ENTER_FROM_SETTING");
            startActivity(intent);
        }
    }
}
