/*
 * Handles the two buttons of a confirm dialog on CardPayActivity; the second button removes the
 * activity's current card through the payment backend. That path shows the activity's progress
 * dialog and builds a MainApi service from a Retrofit builder for the base API URL. It then
 * enqueues deleteCreditCard asynchronously. A PaymentCallback holding the processor, the card data
 * and the payment info handles the reply.
 */
package payment;

import android.view.View;

import androidx.fragment.app.GsonRetrofit;

import api.MainApi;

import billing.PaymentCallback;

import paymentapi.PaymentProcessor;

import paymethod.CardData;

import com.tms.tada.R;
import com.tms.tada.payment.pay.CardPayActivity;

import dialog.ConfirmDialog;

import pdf417.ServiceFactory;

import app.location.ClickListener;

import retrofit2.Retrofit;

/**
 * Click handler for the card-removal confirm dialog. Option 1 only dismisses it; option 2
 * dismisses it and then asks the server to remove the card.
 */
public final class CardPayDialogListener implements ClickListener {
    public final ConfirmDialog dialog;
    public final CardPayActivity activity;

    public CardPayDialogListener(CardPayActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.btn_option_1:
                dialog.cancel();
                break;
            case R.id.btn_option_2:
                // 關閉對話框、顯示進度，並送出刪除信用卡請求
                dialog.cancel();
                activity.progressDialog.show();
                PaymentProcessor processor = new PaymentProcessor(activity);
                CardData cardInfo = activity.cardData;
                Retrofit.Builder url = GsonRetrofit.builder("https://backend.example/api/v1/");
                // The "Bearer " prefix, with its single space, is added here, so MainApi receives
                // the complete token value.
                String token = "Bearer " + processor.user.token;
                ((MainApi) ServiceFactory.create(url, MainApi.class)).deleteCreditCard(cardInfo.cardToken, token)
                        .enqueue(new PaymentCallback(processor, cardInfo, activity.paymentInfo));
                break;
        }
    }
}
