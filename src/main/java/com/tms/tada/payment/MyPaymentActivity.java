package com.tms.tada.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import java.util.ArrayList;

import app.binding.PaymentMethodBinding;
import app.location.ClickListener;
import payment.PaymentManager2;
import payment.ui.PaymentAdapter;
import payment.ui.PaymentHost;
import paymethod.CellModel;

/**
 * Lists the payment methods: the stored cards, Google Pay, cash and adding a card. EXTRA_PAYMENT_PAGE
 * tells where it was opened from; PaymentItemClickListener decides what a row does.
 */
public class MyPaymentActivity extends AppCompatActivity implements PaymentHost, ClickListener {
    public long timestamp;
    public String page;
    public PaymentMethodBinding binding;
    public PaymentAdapter adapter;
    public final ArrayList<CellModel> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = getIntent().getStringExtra("EXTRA_PAYMENT_PAGE");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_payment);
        binding.setViewModel(this);
        adapter = new PaymentAdapter(this, items, this);
        binding.list.setAdapter(adapter);
        showPayments();
    }

    public void showPayments() {
        items.clear();
        items.addAll(PaymentManager2.getInstance().getCells());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card was added or removed, or the default changed: the store already holds the change.
        if (resultCode == RESULT_OK) {
            showPayments();
        }
    }
}
