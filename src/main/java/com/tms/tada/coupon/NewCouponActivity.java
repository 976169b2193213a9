/*
 * Lets the user pick a coupon type and then shows the entry form for that type. onCreate checks
 * the shared CouponStore categories; when they are empty it requests them from the server behind a
 * loading dialog, otherwise setupList fills the list at once. Choosing a type hides the list and
 * shows one shared CouponFormFragment, with the type and, when the session has a vehicle, its
 * plate.
 */
package com.tms.tada.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.GsonRetrofit;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.tms.tada.R;

import api.MainApi;

import app.binding.ListViewBinding;

import coupon.CouponRepository;
import coupon.NewCouponCallback;

import app.coupon.CouponFormFragment;

import dialog.LoadingDialog;

import pdf417.ServiceFactory;

import session.AppSession;

import app.location.ClickListener;
import app.location.OptionAdapter;

import vehicle.CarPlate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewCouponActivity extends AppCompatActivity implements ClickListener, AdapterView.OnItemClickListener {
    public ListViewBinding binding;
    public FragmentManager fragmentManager;
    public List<String> couponTypes;
    public OptionAdapter typeAdapter;
    public LoadingDialog loadingDialog;
    public CouponFormFragment fragment;
    /**
     * On a failed load the error is shown and the type list is still built, since the type names
     * come from resources rather than the server.
     */
    public final CouponRepository.NewCouponListener newCouponListener = new CouponRepository.NewCouponListener() {
        @Override
        public void onFailed(String message) {
            Toast.makeText(NewCouponActivity.this, message, Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
            setupList();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_coupon);
        binding.setPresenter(this);
        loadingDialog = new LoadingDialog(this);
        CouponStore couponStore = CouponStore.getInstance();
        if (couponStore.categories == null) {
            couponStore.categories = new ArrayList<>();
        }
        // An empty category list, including one just created above, triggers the server load.
        if(couponStore.categories.size() == 0) {
            loadingDialog.show();
            CouponRepository respository = new CouponRepository(this);
            ((MainApi) ServiceFactory.create(GsonRetrofit.builder("https://service.example/api/v1/"), MainApi.class))
                    .getClient("Bearer " + respository.store.token)
                    .enqueue(new NewCouponCallback(respository, new NewCouponActivity$CouponListHandler(this)));
        } else {
            setupList();
        }
    }

    public final void setupList() {
        fragmentManager = getSupportFragmentManager();
        // Type names come from a string array resource, so a row's position selects its name.
        couponTypes = Arrays.asList(getResources().getStringArray(R.array.coupon_type_list));
        typeAdapter = new OptionAdapter(this, couponTypes);
        binding.listView.setOnItemClickListener(this);
        binding.listView.setAdapter(typeAdapter);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        binding.listView.setVisibility(View.GONE);
        // The fragment is kept in a static field, so each pick reuses the same instance and
        // replaces its arguments.
        if (CouponFormFragment.instance == null) {
            CouponFormFragment.instance = new CouponFormFragment();
        }
        fragment = CouponFormFragment.instance;
        String type = couponTypes.get(position);
        bundle.putString("BUNDLE_COUPON_TYPE", type);
        CarPlate vehicle = AppSession.getInstance().getVehicle();
        // The plate argument is added only when the session has a vehicle; otherwise the form gets
        // no plate.
        String plate = (vehicle != null) ? vehicle.plate : null;
        if (plate != null) {
            bundle.putString("BUNDLE_CAR_PLATE", plate);
        }
        fragment.setArguments(bundle);
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.coupon_container, fragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imb_back) {
            finish();
        }
    }
}
