/*
 * Handles the server's reply to deleting a stored card and reports the outcome to the card
 * screen's listener. onResponse parses the JSON either way. On success the card leaves
 * PaymentManager2's list before the listener hears. An Error object becomes a coded message.
 * onFailure maps transport errors to string resources.
 */
package billing;

import com.tms.tada.R;
import com.tms.tada.payment.pay.CardPayActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentManager2;

import paymentapi.PaymentProcessor;
import paymethod.CardData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of DELETE CreditCard: on success the card leaves the stored cards and the server's Result
 * text goes to the card screen's listener, otherwise "(code)message" or a connection error text.
 */
public final class PaymentCallback implements Callback<ResponseBody> {
    public final PaymentProcessor processor;
    public final CardData card;
    public final CardPayActivity.RemoveCardListener listener;

    public PaymentCallback(PaymentProcessor processor, CardData card, CardPayActivity.RemoveCardListener listener) {
        this.processor = processor;
        this.card = card;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                String message = new JSONObject(response.body().string()).getString("Result");
                // Cells match on card id, so every stored card with the removed card's id goes,
                // and cells that are not cards stay.
                PaymentManager2.getInstance().cards.removeIf(cell ->
                        cell instanceof CardData && ((CardData) cell).getCardId().equals(card.getCardId()));
                listener.onSuccess(message);
                return;
            }
            // For a failed status Retrofit leaves body null and puts the payload in errorBody.
            // ErrorCode E01 with Message "not found" becomes "(E01)not found".
            ResponseBody body = response.body() != null ? response.body() : response.errorBody();
            JSONObject error = new JSONObject(body.string()).getJSONObject("Error");
            listener.onError("(" + error.getString("ErrorCode") + ")" + error.getString("Message"));
        } catch (JSONException e) {
            listener.onError(listener.activity.getString(R.string.parser_data_error));
        } catch (IOException e) {
            listener.onError(listener.activity.getString(R.string.server_error));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        int message;
        // SocketTimeoutException is an IOException, so it must be tested first or a timeout would
        // show the general connection failure.
        if (t instanceof SocketTimeoutException) {
            message = R.string.server_connection_timeout;
        } else if (t instanceof IOException) {
            message = R.string.server_connection_failure;
        } else {
            message = R.string.server_error;
        }
        listener.onError(listener.activity.getString(message));
    }
}
