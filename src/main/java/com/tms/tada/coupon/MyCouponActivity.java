/*
 * Shows the user's coupons in a view pager whose pages depend on the EXTRA_COUPON_PAGE extra.
 * Entered from settings, it gets both available and unavailable tabs. Entered from the service
 * screens or the combo flow, the tab strip is hidden and only the available page is added, with
 * the entry point passed in that fragment's arguments. The combo flow also passes the plate from
 * BUNDLE_VEHICLE_INFO.
 */
package com.tms.tada.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import app.binding.TabsPagerBinding2;

import app.coupon.AvailableCouponFragment;
import app.coupon.UnavailableCouponFragment;

import pager.NewsPagerAdapter;

import app.location.ClickListener;

public class MyCouponActivity extends AppCompatActivity implements ClickListener {
    public TabsPagerBinding2 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon);
        NewsPagerAdapter adapter = new NewsPagerAdapter(getSupportFragmentManager());
        AvailableCouponFragment available = new AvailableCouponFragment();
        UnavailableCouponFragment unavailable = new UnavailableCouponFragment();
        binding.setPresenter(this);
        String extra = getIntent().getStringExtra("EXTRA_COUPON_PAGE");
        String tabTitle;
        if ("ENTER_FROM_SETTING".equals(extra)) {
            tabTitle = getResources().getString(R.string.coupon_available_title);
            adapter.addFragment(available, tabTitle);
            tabTitle = getResources().getString(R.string.coupon_unavailable_title);
            adapter.addFragment(unavailable, tabTitle);
        }
        // A missing or unrecognised extra matches none of these branches, so no page is added.
        if ("ENTER_FROM_SERVICE".equals(extra) || "ENTER_FROM_SERVICE_MODIFY".equals(extra)) {
            binding.tabLayout.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_COUPON_PAGE", extra);
            available.setArguments(bundle);
            tabTitle = getResources().getString(R.string.coupon_available_title);
            adapter.addFragment(available, tabTitle);
        }
        if ("ENTER_FROM_COMBO".equals(extra)) {
            binding.tabLayout.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_COUPON_PAGE", extra);
            // The plate arrives as a plain string from MyComboActivity and is passed on unchanged.
            bundle.putString("BUNDLE_VEHICLE_INFO", getIntent().getStringExtra("BUNDLE_VEHICLE_INFO"));
            available.setArguments(bundle);
            tabTitle = getResources().getString(R.string.coupon_available_title);
            adapter.addFragment(available, tabTitle);
        }
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imb_back) {
            finish();
        }
    }
}
