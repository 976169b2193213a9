/*
 * Shows one stored card from the intent, lets the user make it the default payment through
 * DefaultPaymentSwitch, and removes it after a confirm dialog. The card is read and bound before
 * the switch listener is attached. The same progressDialog serves both the default-payment request
 * and the removal, and whichever reply arrives dismisses it. A removal reply handled by
 * RemoveCardListener either closes the screen with RESULT_OK or leaves it open with a message.
 */
package com.tms.tada.payment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.tms.tada.R;

import account.ResultListener;
import app.binding.CardInfoBinding;
import app.location.ClickListener;
import dialog.ConfirmDialog;
import dialog.LoadingDialog;
import payment.CardPayDialogListener;
import payment.PaymentRequest;
import paymethod.CardData;

/**
 * One stored card (EXTRA_CARD_INFO): its number and expiry date, a switch that makes it the
 * default payment and a button that removes it after a confirm dialog.
 */
public class CardPayActivity extends AppCompatActivity implements ClickListener {
    public CardInfoBinding binding;
    public CardData cardData;
    public LoadingDialog progressDialog;

    /**
     * Built when the activity object is created, so it is ready before onCreate or any removal
     * reply runs.
     */
    public final RemoveCardListener paymentInfo = new RemoveCardListener(this);

    /** Receives the reply of the card removal started by CardPayDialogListener. */
    public static final class RemoveCardListener implements ResultListener {
        public final CardPayActivity activity;

        public RemoveCardListener(CardPayActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String message) {
            // progressDialog is read when the reply arrives, so it must already have been created
            // in onCreate.
            activity.progressDialog.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.setResult(RESULT_OK);
            activity.finish();
        }

        @Override
        public void onError(String message) {
            // Only the dialog closes and the message shows; the screen stays open so the removal
            // can be tried again.
            activity.progressDialog.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardData = (CardData) getIntent().getSerializableExtra("EXTRA_CARD_INFO");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_pay);
        progressDialog = new LoadingDialog(this);
        binding.setHandler(this);
        binding.setModel(cardData);
        // The switch is set before DefaultPaymentSwitch.listen attaches its listener, so showing
        // the stored state sends no request.
        binding.panel.setChecked(cardData.isDefault);
        binding.executePendingBindings();
        // Makes this card the default payment (default_pay 1 with the card id).
        DefaultPaymentSwitch.listen(this, binding.panel, progressDialog, new PaymentRequest(1, cardData.getCardId()),
                cell -> cell instanceof CardData && ((CardData) cell).getCardId().equals(cardData.getCardId()));
    }

    @Override
    public void onClick(View view) {
        // Other ids are ignored; only button leads to removal, and only through the confirm
        // dialog.
        switch (view.getId()) {
            case R.id.image_button:
                finish();
                break;
            case R.id.button:
                ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.alert_remove_card_title),
                        getString(R.string.alert_remove_card_content), getString(R.string.cancel),
                        getString(R.string.remove));
                // The dialog has no behaviour of its own here; CardPayDialogListener, given this
                // activity and the dialog, handles its buttons.
                dialog.clickListener = new CardPayDialogListener(this, dialog);
                dialog.show();
                break;
        }
    }
}
