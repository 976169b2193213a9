package com.tms.tada.payment;

import android.content.SharedPreferences;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import java.util.ArrayList;

import account.ResultListener;
import account.ServerClient;
import app.binding.PaymentMethodBinding;
import app.location.ClickListener;
import payment.PaymentManager2;
import payment.ui.PaymentAdapter;
import payment.ui.PaymentHost;
import paymethod.CellModel;
import session.AppSession;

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

    // Redraws the list once the user data, cards included, has been loaded again.
    public final ResultListener reloadCallback = new ResultListener() {
        @Override
        public void onSuccess(String message) {
            showPayments();
        }

        @Override
        public void onError(String message) {
            Toast.makeText(MyPaymentActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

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
        // A card was added or removed, or the default changed: load the user's payment data again.
        if (resultCode == RESULT_OK) {
            SharedPreferences preferences = getSharedPreferences("APP_PREF", MODE_PRIVATE);
            String firebaseToken = preferences.getString("firebaseToken", "");
            new ServerClient(this).loadUserData(AppSession.getInstance().token, firebaseToken, reloadCallback);
        }
    }
}
