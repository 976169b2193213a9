/*
 * Shows a coupon's name, expiry date, bound vehicle, service phone and status list, and either
 * adds the coupon as a new offer or only displays it. With COUPON_VIEW_ONLY set, onCreate fetches
 * the offer detail for the passed ComboDetail's coupon code, and offerListener builds a CouponInfo
 * from the response. Otherwise the intent already carries a CouponInfo. Both paths end in
 * showCoupon. The add button posts an OfferRequest built from couponInfo, and infoListener appends
 * the resulting entry to the shared CouponStore available list before returning RESULT_OK.
 */
package com.tms.tada.coupon;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.GsonRetrofit;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.tms.tada.R;

import api.MainApi;

import app.binding.CouponInfoBinding;

import coupon.CouponInfoCallback;
import coupon.CouponInfoOfferCallback;
import coupon.CouponRepository;

import offer.ComboDetail;
import app.coupon.data.CouponInfo;

import offer.CouponDetailRequest;
import query.CouponQueryResponse;
import offer.OfferRequest;

import app.coupon.CouponStatusAdapter;

import dialog.LoadingDialog;

import pdf417.ServiceFactory;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import app.location.ClickListener;

import java.util.ArrayList;
import java.util.List;

public class CouponInfoActivity extends AppCompatActivity implements ClickListener {
    public CouponInfoBinding binding;
    /**
     * Read from the intent only in the editable path; the add button and infoListener read its
     * fields.
     */
    public CouponInfo couponInfo;
    /**
     * Set only in view-only mode, from the BUNDLE_COUPON_INFO extra.
     */
    public ComboDetail coupon;
    public LoadingDialog loadingDialog;
    public long lastClickTime = 0;
    /**
     * Bound to the layout; it starts false and is set from COUPON_VIEW_ONLY in onCreate.
     */
    public final ObservableField<Boolean> isViewOnly = new ObservableField<>(false);
    /**
     * The number last tapped, kept in a field so callCustomerService can still dial it after the
     * permission result arrives.
     */
    public final ObservableField<String> phoneNumber = new ObservableField<>();

    public final CouponRepository.CouponInfoListener infoListener = new CouponRepository.CouponInfoListener() {
        @Override
        public void onError(String message) {
            loadingDialog.dismiss();
            Toast.makeText(CouponInfoActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String comboId) {
            CouponStore couponStore = CouponStore.getInstance();
            // The new entry combines the server's combo id with the shop id, plate, coupon code,
            // definition name and expiry date taken from couponInfo.
            ComboDetail newCombo = new ComboDetail(
                    comboId,
                    couponInfo.queryResponse.getShopId(),
                    couponInfo.vehicle.plate,
                    couponInfo.couponCode,
                    couponInfo.couponDefinition.getName(),
                    couponInfo.queryResponse.getExpiryDate()
            );
            // The shared list may not exist yet, so it is created here before adding.
            if (couponStore.available == null) {
                couponStore.available = new ArrayList<>();
            }
            couponStore.available.add(newCombo);
            loadingDialog.dismiss();
            Toast.makeText(CouponInfoActivity.this, R.string.notify_success_added, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        }
    };
    public final CouponRepository.OfferListener offerListener = new CouponRepository.OfferListener() {
        @Override
        public void showError(String message) {
            loadingDialog.dismiss();
            Toast.makeText(CouponInfoActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void showOffer(CouponQueryResponse response) {
            loadingDialog.dismiss();
            // Type, plate and name come from the passed ComboDetail, and the rest comes from the
            // detail response.
            CouponInfo info = new CouponInfo(coupon.couponType, coupon.plate, coupon.couponName, response);
            showCoupon(info);
        }
    };

    public final void showCoupon(CouponInfo info) {
        // A display name or vehicle text given to the CouponInfo takes precedence; otherwise the
        // definition name or the vehicle plate is shown.
        String name = (info.displayName == null) ? info.couponDefinition.getName() : info.displayName;
        binding.emptyText.setText(name);
        binding.secondItem.titleText.setText(R.string.expiry_date);
        binding.secondItem.valueText.setText(info.queryResponse.getExpiryDate());
        binding.firstItem.titleText.setText(R.string.bind_vehicle);
        binding.firstItem.valueText.setText((info.vehicleText == null) ? info.vehicle.plate : info.vehicleText);
        final String phone = info.queryResponse.getServicePhone();
        binding.thirdItem.titleText.setText(R.string.customer_service_number);
        binding.thirdItem.valueText.setText(phone);
        binding.thirdItem.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumber.set(phone);
                // Before API 23 the permission is granted at install time, so the number is dialed
                // directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(ContextCompat.checkSelfPermission(CouponInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        String[] permissions = { Manifest.permission.CALL_PHONE };
                        // Request code 0 is the one onRequestPermissionsResult checks.
                        ActivityCompat.requestPermissions(CouponInfoActivity.this, permissions, 0);
                    } else {
                        callCustomerService();
                    }
                } else {
                    callCustomerService();
                }
            }
        });
        CouponStatusAdapter adapter = new CouponStatusAdapter(this, info);
        binding.couponList.setAdapter(adapter);
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE; the phone row checks that permission before
     * calling this.
     */
    @SuppressLint("MissingPermission")
    public final void callCustomerService() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber.get()));
        startActivity(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array means the request was interrupted, and then nothing happens.
        if(requestCode == 0 && grantResults.length > 0) {
            boolean denied = grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED;
            if(!denied) {
                callCustomerService();
            } else {
                // After a denial, false means the user asked not to be prompted again, so the
                // app's settings page is opened so the permission can be granted there.
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
                if(!showRationale) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // Otherwise the screen closes; the toast below is shown in both cases.
                    finish();
                }
                Toast.makeText(this, R.string.notify_permission_call, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;
            case R.id.btn_add_coupon:
                loadingDialog.show();
                CouponQueryResponse queryResponse = couponInfo.queryResponse;
                String shopId = queryResponse.getShopId();
                String expiryDate = queryResponse.getExpiryDate();
                String vehicleId = couponInfo.vehicle.id;
                String definitionId = couponInfo.couponDefinition.getCode();
                String couponId = couponInfo.couponId;
                String uuid = queryResponse.getUuid();
                // The request combines the query response's shop id, expiry date and uuid with the
                // vehicle id, the definition code and the coupon id from couponInfo.
                OfferRequest offerRequest = new OfferRequest(shopId, expiryDate, vehicleId, definitionId, couponId, uuid);
                CouponRepository repository = new CouponRepository(this);
                ((MainApi) ServiceFactory.create(GsonRetrofit.builder("https://service.example/api/v1/"), MainApi.class))
                        .postOffer(offerRequest, "Bearer " + repository.store.token)
                        .enqueue(new CouponInfoCallback(repository, infoListener));
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_info);
        binding.setPresenter(this);
        // The status list needs a layout manager before showCoupon sets its adapter.
        binding.couponList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadingDialog = new LoadingDialog(this);
        Boolean viewOnly = getIntent().getBooleanExtra("COUPON_VIEW_ONLY", false);
        isViewOnly.set(viewOnly);
        binding.setActivity(this);
        if(isViewOnly.get()) {
            loadingDialog.show();
            coupon = (ComboDetail) getIntent().getSerializableExtra("BUNDLE_COUPON_INFO");
            CouponRepository repository = new CouponRepository(this);
            // The detail is fetched by coupon code; offerListener dismisses the loading dialog
            // shown above on either outcome.
            CouponDetailRequest request = new CouponDetailRequest(coupon.couponCode);
            repository.api.getOfferDetailAlt(request).enqueue(new CouponInfoOfferCallback(repository, offerListener));
        } else {
            couponInfo = (CouponInfo) getIntent().getSerializableExtra("BUNDLE_COUPON_INFO");
            showCoupon(couponInfo);
        }
    }
}
