/*
 * Collects a card's number, expiry and CVC, has the payment SDK turn them into a prime, then posts
 * that prime with the session's bearer token. The flow has two asynchronous steps: getPrime calls
 * back into addCard or showError, and the Retrofit call calls back into onResponse or onFailure.
 * On success newCard rebuilds the card from the inputs, which still hold what was sent. That card
 * is added to PaymentManager2's cells and the screen closes with RESULT_OK. Failures go through
 * showError, which closes the loading dialog and leaves the form open.
 */
package com.tms.tada.payment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.GsonRetrofit;

import com.tms.tada.R;

import java.io.IOException;

import api.MainApi;
import app.binding.NewCardBinding;
import dialog.LoadingDialog;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import payment.CreditCardRequest;
import payment.PaymentManager2;
import paymethod.CardData;
import pdf417.ServiceFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.AppSession;
import tech.velreto.tpdirect.api.TPDCard;
import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.utils.CardTypeMapper;

/**
 * Adds a card: the payment SDK turns the typed number, expiry date (MM/YY) and CVC into a prime,
 * and POST CreditCard stores the card under that prime. RESULT_OK, with the card added to the
 * stored cards, when the server took it.
 */
public class NewCardActivity extends AppCompatActivity {
    public NewCardBinding binding;
    public LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_card);
        progressDialog = new LoadingDialog(this);
        new TPDSetup(getResources().getInteger(R.integer.tpd_app_id), this, getString(R.string.tpd_app_key),
                TPDServerType.Sandbox);
        binding.setActivity(this);
    }

    public void onClick(View view) {
        if (view.getId() != R.id.button_save) {
            return;
        }
        // Spaces, slashes and other non-digits are stripped, so a typed "12/34" becomes "1234" and
        // passes the four-digit expiry check.
        String number = binding.numberInput.getText().toString().replaceAll("\\D", "");
        String expiry = binding.expiryInput.getText().toString().replaceAll("\\D", "");
        String cvc = binding.cvcInput.getText().toString().trim();
        // Only presence and expiry length are checked here; anything else is left to getPrime,
        // whose failure reaches showError.
        if (number.isEmpty() || expiry.length() != 4 || cvc.isEmpty()) {
            Toast.makeText(this, R.string.notify_info_requirement, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before getPrime so it covers both the SDK call and the later POST; each outcome
        // below dismisses it.
        progressDialog.show();
        // Expiry "1234" is split into month "12" and year "34".
        TPDCard card = new TPDCard(this, new StringBuffer(number), new StringBuffer(expiry.substring(0, 2)),
                new StringBuffer(expiry.substring(2)), new StringBuffer(cvc));
        card.successCallback = prime -> addCard(prime);
        card.failureCallback = message -> showError(message);
        card.getPrime();
    }

    // POST CreditCard with the prime; the reply's Result.message is shown.
    public void addCard(String prime) {
        // A new service is built on each save, and the token is read from AppSession at send time.
        MainApi api = ServiceFactory.create(GsonRetrofit.builder("https://backend.example/api/v1/"), MainApi.class);
        String token = "Bearer " + AppSession.getInstance().token;
        api.postCreditCard(new CreditCardRequest(prime), token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The success body is read as Result with message and credit_card_id; a
                        // missing key throws JSONException and shows parser_data_error instead.
                        JSONObject result = new JSONObject(response.body().string()).getJSONObject("Result");
                        String message = result.getString("message");
                        // The card is added before finish, so the stored cells already hold it
                        // when the caller sees RESULT_OK.
                        PaymentManager2.getInstance().addCells(true, newCard(result.getString("credit_card_id")));
                        progressDialog.dismiss();
                        Toast.makeText(NewCardActivity.this, message, Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                    // When there is no success body the error body is read instead, as Error with
                    // ErrorCode and Message, shown as "(code)message".
                    ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                    JSONObject error = new JSONObject(body.string()).getJSONObject("Error");
                    showError("(" + error.getString("ErrorCode") + ")" + error.getString("Message"));
                } catch (JSONException e) {
                    showError(getString(R.string.parser_data_error));
                } catch (IOException e) {
                    showError(getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // An IOException means no reply arrived, so the connection message is shown; any
                // other throwable gets the generic server error.
                showError(getString(t instanceof IOException ? R.string.server_connection_failure : R.string.server_error));
            }
        });
    }

    // The stored form of the card just added: masked number, the server's type code (1 Visa,
    // 2 MasterCard, 3 JCB, 4 AMEX, 0 other) with its icon, and the expiry date as MM/YY.
    public CardData newCard(String cardId) {
        String number = binding.numberInput.getText().toString().replaceAll("\\D", "");
        String expiry = binding.expiryInput.getText().toString().replaceAll("\\D", "");
        // Maps the SDK's card type index to the server's code: index 1 becomes 3, index 2 becomes
        // 1, and indexes 0 and 5 both become 0.
        int[] types = {0, 3, 1, 2, 4, 0};
        int type = types[CardTypeMapper.getCardType(new StringBuffer(number))];
        // Indexed by the server code, so the order must stay 0 to 4 as in the comment above.
        int[] icons = {R.drawable.card_type_unknown, R.drawable.card_type_visa, R.drawable.card_type_mastercard,
                R.drawable.card_type_jcb, R.drawable.card_type_american_express};
        // Only the last four digits are kept, so "1234567812345678" becomes "**** **** **** 5678";
        // expiry "1234" becomes "12/34".
        return new CardData(cardId, "**** **** **** " + number.substring(number.length() - 4), type,
                expiry.substring(0, 2) + "/" + expiry.substring(2), icons[type]);
    }

    /**
     * Every failure path ends here; the inputs are kept for another try.
     */
    public void showError(String message) {
        progressDialog.dismiss();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
