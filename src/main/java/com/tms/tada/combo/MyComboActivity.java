/*
 * Lists the user's stored combos and runs the three-step flow for creating a new one. The list
 * view is backed by ComboManager's shared list, so refreshList only notifies the adapter after
 * another screen has changed that list. Creating a combo goes from the vehicle picker (request 0)
 * to the coupon picker (1) and then to ComboInfoActivity (2). Tapping a stored row opens
 * ComboInfoActivity for deletion (3). Each step starts only when the previous one returns
 * RESULT_OK, and the chosen vehicle is kept in a field between steps 0 and 1.
 */
package com.tms.tada.combo;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.coupon.MyCouponActivity;
import com.tms.tada.vehicle.MyVehicleActivity;

import adapter.ComboAdapter;

import app.binding.ButtonListBinding;

import offer.ComboDetail;

import item.ArrowItemData;

import store.ComboManager;

import app.location.ClickListener;

import vehicle.CarPlate;

import java.util.ArrayList;

public class MyComboActivity extends AppCompatActivity implements ClickListener, AdapterView.OnItemClickListener {
    public ButtonListBinding binding;
    public ComboManager comboManager;
    public ComboAdapter comboAdapter;
    /**
     * The same list object as comboManager.combos, so adapter positions index straight into it.
     */
    public ArrayList combos;
    public CarPlate vehicle;
    public ComboDetail coupon;
    public long lastClickTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_combo);
        comboManager = ComboManager.getInstance();
        binding.setViewModel(this);
        binding.listView.setOnItemClickListener(this);
        // Footer row for creating a new combo; ListView's header/footer wrapper reports clicks on
        // it with id -1.
        View newCombo = LayoutInflater.from(this).inflate(R.layout.item_create_new, null);
        TextView title = newCombo.findViewById(R.id.text_create_title);
        title.setText(getResources().getString(R.string.create_combo));
        binding.listView.addFooterView(newCombo);
        refreshList();
    }

    public final void refreshList() {
        if (comboManager.combos == null) {
            comboManager.combos = new ArrayList<>();
        }
        combos = comboManager.combos;
        // The first call creates the adapter; later calls only notify it, relying on the adapter
        // holding this same list object.
        if (comboAdapter == null) {
            comboAdapter = new ComboAdapter(combos);
            binding.listView.setAdapter(comboAdapter);
        } else {
            comboAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled step ends the flow without any further screen.
        if (RESULT_OK == resultCode) {
            Intent intent;
            switch (requestCode) {
                case 0:     // 綁定車牌
                    vehicle = (CarPlate) data.getSerializableExtra("BUNDLE_VEHICLE_INFO");
                    intent = new Intent(this, MyCouponActivity.class);
                    intent.putExtra("EXTRA_COUPON_PAGE", "ENTER_FROM_COMBO");
                    // Only the plate string is passed on, and MyCouponActivity forwards it to its
                    // available-coupon page.
                    intent.putExtra("BUNDLE_VEHICLE_INFO", vehicle.plate);
                    startActivityForResult(intent, 1);
                    break;
                case 1:     // 選擇優惠券
                    coupon = (ComboDetail) data.getSerializableExtra("BUNDLE_COUPON_INFO");
                    intent = new Intent(this, ComboInfoActivity.class);
                    // A new combo cannot be removed yet; RESULT_OK from its store button returns
                    // here as request 2.
                    intent.putExtra("ACTION_CAN_REMOVE", false);
                    intent.putExtra("BUNDLE_VEHICLE_INFO", vehicle);
                    intent.putExtra("BUNDLE_COUPON_INFO", coupon);
                    startActivityForResult(intent, 2);
                    break;
                case 2:     // 新增組合
                case 3:     // 刪除組合
                    refreshList();
                    break;
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (id == -1) {
            Intent intent = new Intent(this, MyVehicleActivity.class);
            intent.putExtra("EXTRA_VEHICLE_PAGE", "ENTER_FROM_COMBO");
            startActivityForResult(intent, 0);
        } else  {
            // position is also the list index, because the footer sits after all data rows.
            ArrowItemData data = (ArrowItemData) combos.get(position);
            Intent intent = new Intent(this, ComboInfoActivity.class);
            intent.putExtra("ACTION_CAN_REMOVE", true);
            intent.putExtra("BUNDLE_VEHICLE_INFO", data.vehicle);
            intent.putExtra("BUNDLE_COUPON_INFO", data.coupon);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;
        }
    }
}
