/*
 * Builds the estimate page from the TmsPrice held in AppSession: one inflated row per free item,
 * one per charged item, then the total. Rows appear in the order the lists give them, and each
 * price is formatted with price_format. With no stored estimate the page stays empty. It can still
 * be closed, because the handler is bound before the null check.
 */
package com.tms.tada.service;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.service.object.TmsPrice;

import app.binding.ButtonPanelBinding;
import app.binding.TwoTextBinding2;
import app.location.ClickListener;
import session.AppSession;

/**
 * The price estimate of the pending request: free items, charged items and the total, as the last
 * estimate stored them in AppSession.
 */
public class EstimatedPriceActivity extends AppCompatActivity implements ClickListener {
    public ButtonPanelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_estimated_price);
        binding.setViewModel(this);
        TmsPrice tmsPrice = AppSession.getInstance().getTmsPrice();
        if (tmsPrice == null) {
            return;
        }
        for (TmsPrice.FreeItem freeItem : tmsPrice.getFreeItems()) {
            addRow(binding.content.freeItemsContainer, freeItem.getItemName(), freeItem.getItemPrice());
        }
        for (TmsPrice.ChargeItem chargeItem : tmsPrice.getChargeItems()) {
            addRow(binding.content.chargeItemsContainer, chargeItem.getItemName(), chargeItem.getItemPrice());
        }
        // getPrice() is turned into text by concatenation so it fills the same format string as
        // the item prices, which are already strings.
        binding.content.totalPriceView.setText(String.format(getString(R.string.price_format), tmsPrice.getPrice() + ""));
    }

    public void addRow(LinearLayout container, String name, String price) {
        TwoTextBinding2 itemView = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_estimated_price_content, container, false);
        itemView.firstText.setText(name);
        itemView.secondText.setText(String.format(getString(R.string.price_format), price));
        container.addView(itemView.getRoot());
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
