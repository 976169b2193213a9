package servicepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.TabManagerActivity;
import com.tms.tada.service.filing.FirstReportActivity;

import app.binding.CaseMapBinding;
import app.binding.ItemCouponBinding;
import app.location.ClickListener;
import app.order.SubmitOrderCallback;
import app.order.TadaApi;

import order.OrderRequest;

import session.AppSession;

/**
 * The service tab while a service is chosen or a case runs: the map, the request summary, the
 * preview below the tabs whose rows and confirm button go to TabManagerActivity.onClick, and the
 * case status panel. The summary's pay button books the estimated order; while a case runs, the
 * button over the map opens the accident report.
 */
public class ServiceFragment extends ServiceFragmentBase implements ClickListener {
    public static ServiceFragment instance;
    public CaseMapBinding binding;
    public ItemCouponBinding panelBinding;
    public final ConstraintSet constraintSet = new ConstraintSet();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_service, container, false);
        TabManagerActivity activity = (TabManagerActivity) getActivity();
        binding.setModel(AppSession.getInstance());
        binding.setHandler(this);
        activity.myPaymentController = activity.binding.footerBinding;
        activity.binding.footerBinding.setHandler(activity);
        activity.binding.footerBinding.setItem(AppSession.getInstance());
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
        if (activity != null) {
            activity.binding.footerBinding.getRoot().setVisibility(8);
        }
    }

    @Override
    public final void onClick(View view) {
        TabManagerActivity activity = (TabManagerActivity) getActivity();
        // The map's button files an accident report on the running case.
        if (view.getId() == R.id.button) {
            if (AppSession.getInstance().getServiceInfo().status != null) {
                startActivity(new Intent(activity, FirstReportActivity.class));
            }
            return;
        }
        if (view.getId() != R.id.pay_button) {
            activity.onClick(view);
            return;
        }
        AppSession session = AppSession.getInstance();
        // Without an estimate the order can't be booked, so the price is asked for first.
        if (session.getTmsPrice() == null) {
            activity.requestService();
            return;
        }
        activity.loadingDialog.show();
        TadaApi api = activity.servicePresenter;
        api.tadaService.postOrder(new OrderRequest(session.getTmsPrice().getPriceId()), "Bearer " + api.authSession.token)
                .enqueue(new SubmitOrderCallback(api, activity.serviceCallback));
    }

    /** Redraws the summary and the status panel from the session; the panel shows only while a case runs. */
    public final void refreshStatus() {
        if (binding == null) {
            return;
        }
        boolean caseRunning = AppSession.getInstance().getServiceInfo().status != null;
        // 0 is View.VISIBLE and 8 is View.GONE. The preview below the tabs shows until the order is booked.
        binding.panelTwo.getRoot().setVisibility(caseRunning ? 0 : 8);
        ((TabManagerActivity) getActivity()).binding.footerBinding.getRoot().setVisibility(caseRunning ? 8 : 0);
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
