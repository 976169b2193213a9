package com.tms.tada.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;
import com.tms.tada.payment.MyPaymentActivity;
import com.tms.tada.receipt.MyReceiptActivity;

import app.binding.ButtonGroupBinding;
import app.location.ClickListener;
import app.order.FinalPayCallback;
import app.order.TadaApi;

import dialog.LoadingDialog;

import invoice.OrderInvoiceRequest;
import invoice.PaymentViewModel;

import okhttp3.ResponseBody;

import order.OrderPaymentRequest;

import paymethod.CardData;

import retrofit2.Call;

import session.AppSession;

import store.PriceStore;

/**
 * The bill of the finished case: the payment and receipt rows open their lists in final-pay mode,
 * and the button stores the chosen receipt through Order/Invoice, pays through Order/Payment with
 * the chosen card (or in cash), then opens the rating screen.
 */
public class FinalPayActivity extends AppCompatActivity implements ClickListener {
    public ButtonGroupBinding binding;
    public LoadingDialog loadingDialog;
    public TadaApi api;
    public AppSession session;
    public String orderNo;
    public final PriceStore priceStore = new PriceStore();
    public long lastClickTime = 0L;

    /** Result of the payment request. */
    public static final class FinalPayListener implements TadaApi.SessionTag {
        public final FinalPayActivity activity;
        /** The payment, sent once the receipt choice is stored. */
        public Call<ResponseBody> payment;

        public FinalPayListener(FinalPayActivity activity) {
            this.activity = activity;
        }

        public void onSuccess(String message) {
            if (payment != null) {
                payment.enqueue(new FinalPayCallback(activity.api, this, activity.priceStore));
                payment = null;
                return;
            }
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, RatingActivity.class));
            activity.finish();
        }

        public void onFailure(String message) {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_final_pay);
        session = AppSession.getInstance();
        binding.setViewModel(this);
        binding.setModel(session);
        loadingDialog = new LoadingDialog(this);
        api = new TadaApi(this);
        orderNo = session.getServiceInfo().orderId;
    }

    @Override
    public final void onClick(View view) {
        // Drops clicks within 1000 ms of the last accepted one.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (view == binding.layoutA) {
            Intent intent = new Intent(this, MyPaymentActivity.class);
            intent.putExtra("EXTRA_PAYMENT_PAGE", "ENTER_FROM_FINAL_PAY");
            startActivityForResult(intent, 0);
        } else if (view == binding.layoutB) {
            Intent intent = new Intent(this, MyReceiptActivity.class);
            intent.putExtra("EXTRA_RECEIPT_PAGE", "ENTER_FROM_FINAL_PAY");
            startActivityForResult(intent, 1);
        } else if (view == binding.button) {
            loadingDialog.show();
            Object card = session.selectedCard.get();
            String cardId = card instanceof CardData ? ((CardData) card).getCardId() : null;
            FinalPayListener listener = new FinalPayListener(this);
            listener.payment = api.tadaService.postPayment(new OrderPaymentRequest(orderNo, cardId, null), "Bearer " + api.authSession.token);
            // The receipt chosen for the case is stored first, then the case is paid.
            PaymentViewModel receipt = session.paymentView.get();
            if (receipt == null) {
                listener.onSuccess(null);
            } else {
                api.tadaService.postOrderInvoice(new OrderInvoiceRequest(orderNo, receipt), "Bearer " + api.authSession.token)
                        .enqueue(new FinalPayCallback(api, listener, priceStore));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lists store the choice in the session; the rows are redrawn from it.
        if (resultCode == RESULT_OK) {
            binding.invalidateAll();
        }
    }
}
