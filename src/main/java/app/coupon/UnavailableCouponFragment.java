/*
 * Shows the coupons held in CouponStore's unavailable list, using the unavailable-coupon item
 * layout. onCreateView replaces a null store list with an empty one and publishes the list through
 * the observable field bound to the layout. It then hands the same list to a CouponAdapter for the
 * list view.
 */
package app.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.tms.tada.R;

import app.binding.ListBinding4;
import offer.ComboDetail;

import java.util.ArrayList;
import java.util.List;

public class UnavailableCouponFragment extends Fragment {
    public ListBinding4 binding;
    public final androidx.databinding.ObservableField<List<ComboDetail>> couponsLiveData = new androidx.databinding.ObservableField<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unavailable_coupon, container, false);
        binding.setListModel(this);

        CouponStore couponStore = CouponStore.getInstance();

        if (couponStore.unavailable == null) {
            couponStore.unavailable = new ArrayList<>();
        }

        // The field and the adapter share one list instance, the one kept in the store.
        couponsLiveData.set((List<ComboDetail>) couponStore.unavailable);

        CouponAdapter adapter = new CouponAdapter(couponsLiveData.get(), R.layout.item_coupon_unavailable, null, false, false);
        binding.listView.setAdapter(adapter);

        // Forces every binding expression to re-evaluate now that the model and field are set.
        binding.invalidateAll();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }
}
