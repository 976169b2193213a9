/*
 * Handles a tap on a payment method row according to the page the host activity was opened from.
 * From settings, it opens a screen chosen by the method's type and waits for a result. From
 * service modification or final payment, it stores the choice in the app session and closes the
 * host with a success result. Taps that come too soon after the last accepted one are dropped.
 */
package payment.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.tms.tada.payment.MyPaymentActivity;
import com.tms.tada.payment.pay.CardPayActivity;
import com.tms.tada.payment.pay.CashPayActivity;
import com.tms.tada.payment.pay.GooglePayActivity;
import com.tms.tada.payment.pay.NewCardActivity;

import paymethod.CellModel;
import session.AppSession;

public final class PaymentItemClickListener implements View.OnClickListener {
    public final PaymentHost activity;
    public final CellModel payment;

    public PaymentItemClickListener(PaymentHost host, CellModel cellModel) {
        this.activity = host;
        this.payment = cellModel;
    }

    @Override
    public final void onClick(View view) {
        Class activityClass;
        PaymentHost host = this.activity;
        // The host must be a MyPaymentActivity; any other PaymentHost makes this cast throw
        // ClassCastException.
        MyPaymentActivity myPaymentActivity = (MyPaymentActivity) host;
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - myPaymentActivity.timestamp >= 1000) {
            myPaymentActivity.timestamp = SystemClock.elapsedRealtime();
            CellModel cellModel = this.payment;
            if ("ENTER_FROM_SETTING".equals(myPaymentActivity.page)) {
                Intent intent = new Intent();
                // Request codes are 2 for types 100 and 101, 0 for type 102, and 1 for every other
                // type.
                int requestCode;
                int type = cellModel.type;
                if (type == 100) {
                    activityClass = GooglePayActivity.class;
                    intent.setClass(myPaymentActivity, activityClass);
                    requestCode = 2;
                } else if (type == 101) {
                    activityClass = CashPayActivity.class;
                    intent.setClass(myPaymentActivity, activityClass);
                    requestCode = 2;
                } else if (type == 102) {
                    intent.setClass(myPaymentActivity, NewCardActivity.class);
                    requestCode = 0;
                } else {
                    // Any type other than 100, 101 and 102 opens the card screen with this model
                    // passed as the EXTRA_CARD_INFO extra.
                    intent.setClass(myPaymentActivity, CardPayActivity.class);
                    intent.putExtra("EXTRA_CARD_INFO", cellModel);
                    requestCode = 1;
                }
                myPaymentActivity.startActivityForResult(intent, requestCode);
                return;
            }
            // From any other page, a tap does nothing beyond updating the stored timestamp.
            if ("ENTER_FROM_SERVICE_MODIFY".equals(myPaymentActivity.page) || "ENTER_FROM_FINAL_PAY".equals(myPaymentActivity.page)) {
                AppSession session = AppSession.getInstance();
                session.selectedCard.set(cellModel);
                // If there is no running case, only the selected card is updated.
                if (session.getServiceInfo().detail != null) {
                    session.getServiceInfo().detail.cellModel = cellModel;
                }
                // -1 is Activity.RESULT_OK, telling the caller that a method was chosen.
                myPaymentActivity.setResult(-1);
                myPaymentActivity.finish();
            }
        }
    }
}
