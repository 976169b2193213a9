/*
 * Shows one vehicle-and-coupon combination and lets the user either store it on the server or
 * delete it. onCreate reads the vehicle, coupon and ACTION_CAN_REMOVE flag from the launching
 * intent, builds the label held in plate, and binds all of them. The store and delete buttons send
 * a quick-set post or delete request whose callback is given addListener or removeListener. Both
 * listeners change the shared ComboManager list, set RESULT_OK and finish, so the calling screen
 * refreshes from that same singleton list.
 */
package com.tms.tada.combo;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tms.tada.R;
import com.tms.tada.coupon.CouponInfoActivity;
import com.tms.tada.vehicle.VehicleInfoActivity;

import api.MainApi;

import app.binding.ComboInfoBinding3;

import comboapi.ComboAddCallback;
import comboapi.ComboApi;
import comboapi.ComboRemoveCallback;

import quickset.QuickSetRequest;

import offer.ComboDetail;

import dialog.LoadingDialog;

import item.ArrowItemData;

import pdf417.ServiceFactory;

import retrofit2.Retrofit;

import store.ComboManager;

import app.location.ClickListener;

import vehicle.CarPlate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class ComboInfoActivity extends AppCompatActivity implements ClickListener {
    public ComboInfoBinding3 binding;
    public ComboManager comboManager;
    public ComboApi comboApi;
    public LoadingDialog loadingDialog;
    /**
     * Label formatted in onCreate from the vehicle plate and the coupon name; it is sent in the
     * quick-set request, and the delete branch matches it against stored item titles.
     */
    public final ObservableField<String> plate = new ObservableField<>();
    public final ObservableField<Boolean> canRemove = new ObservableField<>();
    public CarPlate vehicle;
    public ComboDetail coupon;
    /**
     * Time of the last accepted click, taken from SystemClock.elapsedRealtime; onClick ignores
     * taps that arrive within 1000 ms of it.
     */
    public long lastClickTime = 0;
    /**
     * Set by the delete branch before its request so removeListener knows which list entry to
     * drop; it stays null when no title matched.
     */
    public ArrowItemData selectedCombo;
    public final ComboApi.ComboAddListener addListener = new ComboApi.ComboAddListener() {
        @Override
        public void onCouponCodeEmpty(String message) {
            loadingDialog.dismiss();
            Toast.makeText(ComboInfoActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String quickSetId) {
            loadingDialog.dismiss();
            // The item is built from the server's quick-set id, the label, the vehicle and the
            // coupon; the delete branch later finds items by comparing the label with their title.
            ArrowItemData data = new ArrowItemData(quickSetId, plate.get(), vehicle, coupon);
            ArrowItemData[] items = {data};
            // The shared list can still be null if no screen has created it yet, so it is created
            // here before adding.
            if (comboManager.combos == null) {
                comboManager.combos = new ArrayList<>();
            }
            comboManager.combos.addAll(Arrays.asList(items));
            // RESULT_OK makes MyComboActivity, which started this screen with request code 2,
            // refresh its list.
            setResult(RESULT_OK);
            finish();
        }
    };
    public final ComboApi.ComboRemoveListener removeListener = new ComboApi.ComboRemoveListener() {
        @Override
        public void onIdIsEmpty(String message) {
            loadingDialog.dismiss();
            Toast.makeText(ComboInfoActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(String message) {
            loadingDialog.dismiss();
            Toast.makeText(ComboInfoActivity.this, message, Toast.LENGTH_SHORT).show();
            // remove(Object) drops the first element equal to the item found in onClick.
            comboManager.combos.remove(selectedCombo);
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        // Debounce: for example, a second tap 400 ms after the first returns here, and
        // lastClickTime is updated only for accepted taps.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_coupon:
                intent = new Intent(this, CouponInfoActivity.class);
                // The coupon and vehicle screens open in view-only mode with the objects read in
                // onCreate.
                intent.putExtra("BUNDLE_COUPON_INFO", coupon);
                intent.putExtra("COUPON_VIEW_ONLY", true);
                startActivity(intent);
                break;
            case R.id.layout_vehicle:
                intent = new Intent(this, VehicleInfoActivity.class);
                intent.putExtra("BUNDLE_VEHICLE_INFO", vehicle);
                intent.putExtra("VEHICLE_VIEW_ONLY", true);
                startActivity(intent);
                break;
            case R.id.btn_store: {
                loadingDialog.show();
                // The request carries the label and the coupon's id, and the bearer token comes
                // from the ComboApi's user; the loading dialog is dismissed by addListener.
                QuickSetRequest quickSetRequest = new QuickSetRequest(plate.get(), coupon.couponId);
                ComboApi api = comboApi;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://service.example/api/v1/");
                ((MainApi) ServiceFactory.create(builder, MainApi.class))
                        .postQuickSet(quickSetRequest, "Bearer " + api.user.token)
                        .enqueue(new ComboAddCallback(api, addListener));
                break;
            }
            case R.id.btn_delete: {
                loadingDialog.show();
                // 依標題找出要刪除的組合
                String label = plate.get();
                ArrayList combos = comboManager.combos;
                ArrowItemData found = null;
                if (combos != null) {
                    Iterator iterator = combos.iterator();
                    while (iterator.hasNext()) {
                        ArrowItemData item = (ArrowItemData) iterator.next();
                        // The first matching item wins; label is the receiver, so an item with a
                        // null title simply does not match.
                        if (label.equals(item.title)) {
                            found = item;
                            break;
                        }
                    }
                }
                selectedCombo = found;
                // With no match, the dialog is hidden and the screen stays open without a request
                // or a message.
                if (selectedCombo == null) {
                    loadingDialog.dismiss();
                    break;
                }
                String id = selectedCombo.id;
                ComboApi api = comboApi;
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl("https://service.example/api/v1/");
                ((MainApi) ServiceFactory.create(builder, MainApi.class))
                        .deleteQuickSet(id, "Bearer " + api.user.token)
                        .enqueue(new ComboRemoveCallback(api, removeListener));
                break;
            }
            case R.id.imb_back:
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_combo_info);
        comboManager = ComboManager.getInstance();
        binding.setActivity(this);
        comboApi = new ComboApi(this);
        loadingDialog = new LoadingDialog(this);
        vehicle = (CarPlate) getIntent().getSerializableExtra("BUNDLE_VEHICLE_INFO");
        coupon = (ComboDetail) getIntent().getSerializableExtra("BUNDLE_COUPON_INFO");
        // Defaults to true when the extra is absent; MyComboActivity passes false for a newly
        // built combo and true for a stored one.
        Boolean canRemove = getIntent().getBooleanExtra("ACTION_CAN_REMOVE", true);
        this.canRemove.set(canRemove);
        // Both serializable extras must be present, because the plate and the coupon name are read
        // here without null checks.
        String label = String.format("%s使用%s", vehicle.plate, coupon.couponName);
        plate.set(label);
        binding.setViewModel(vehicle);
        binding.setDetail(coupon);
        binding.invalidateAll();
    }
}
