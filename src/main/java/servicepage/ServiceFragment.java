package servicepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;

import app.binding.CaseMapBinding;
import app.binding.ItemCouponBinding;

import session.AppSession;

/**
 * The service tab while a service is chosen or a case runs: the map, the request summary whose
 * rows and confirm button go to TabManagerActivity.onClick, and the case status panel.
 */
public class ServiceFragment extends ServiceFragmentBase {
    public static ServiceFragment instance;
    public CaseMapBinding binding;
    public ItemCouponBinding panelBinding;
    public final ConstraintSet constraintSet = new ConstraintSet();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.c(inflater, R.layout.fragment_main_service, container);
        TabManagerActivity activity = (TabManagerActivity) getActivity();
        binding.setModel(AppSession.getInstance());
        binding.setHandler(activity);
        activity.myPaymentController = binding;
        panelBinding = binding.detailBinding;
        activity.statusFragmentBase = this;
        refreshStatus();
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        TabManagerActivity activity = (TabManagerActivity) getActivity();
        if (activity != null && activity.statusFragmentBase == this) {
            activity.statusFragmentBase = null;
        }
    }

    /** Redraws the summary and the status panel from the session; the panel shows only while a case runs. */
    public final void refreshStatus() {
        if (binding == null) {
            return;
        }
        boolean caseRunning = AppSession.getInstance().getServiceInfo().status != null;
        // 0 is View.VISIBLE and 8 is View.GONE.
        binding.panelTwo.getRoot().setVisibility(caseRunning ? 0 : 8);
        binding.invalidateAll();
        binding.executePendingBindings();
    }

    /** After the order is placed the summary gives way to the status panel. */
    public final void onOrderConfirmed() {
        if (binding == null) {
            return;
        }
        binding.detailBinding.getRoot().setVisibility(8);
        refreshStatus();
    }
}
