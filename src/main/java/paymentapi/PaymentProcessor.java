/*
 * Sends the user's default payment method choice to the backend and turns the reply into one
 * callback call: onSuccess for a 2xx reply, otherwise onFailure with a message from the error body
 * or from a string resource. The session is taken once, at construction, and its token is read
 * each time a request is sent.
 */
package paymentapi;

import android.content.Context;

import androidx.fragment.app.GsonRetrofit;

import api.MainApi;

import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentRequest;

import pdf417.ServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.AppSession;

/**
 * Payment calls made for the signed-in user: the default payment method (POST
 * User/DefaultPayment), and the session whose token card payments send.
 */
public final class PaymentProcessor {

    public interface UpdateCallback {
        void onSuccess();
        void onFailure(String message);
    }

    public final Context context;
    public final AppSession user;

    public PaymentProcessor(Context context) {
        this.context = context;
        this.user = AppSession.getInstance();
    }

    /**
     * A 2xx reply reports onSuccess; an error reply reports "(ErrorCode)Message".
     */
    public void updateDefaultPayment(PaymentRequest request, UpdateCallback callback) {
        // A new service is built on each call; ServiceFactory.create adds the Gson converter the
        // JSON body needs when the builder has none.
        MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://backend.example/api/v1/"), MainApi.class);
        mainApi.setDefaultPayment(request, "Bearer " + user.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess();
                    // Returning here keeps a successful reply from also reaching onFailure.
                    return;
                }
                try {
                    // An error body such as {"Error":{"ErrorCode":"E1","Message":"Denied"}} yields
                    // "(E1)Denied"; a body of any other shape throws JSONException.
                    JSONObject error = new JSONObject(response.errorBody().string()).getJSONObject("Error");
                    callback.onFailure("(" + error.getString("ErrorCode") + ")" + error.getString("Message"));
                } catch (JSONException e) {
                    callback.onFailure(context.getResources().getString(R.string.parser_data_error));
                } catch (IOException e) {
                    callback.onFailure(context.getResources().getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                // The timeout check must come first, since SocketTimeoutException is itself an
                // IOException and would otherwise get the generic connection failure message.
                if (error instanceof SocketTimeoutException) {
                    callback.onFailure(context.getResources().getString(R.string.server_connection_timeout));
                } else if (error instanceof IOException) {
                    callback.onFailure(context.getResources().getString(R.string.server_connection_failure));
                } else {
                    callback.onFailure(context.getResources().getString(R.string.server_error));
                }
            }
        });
    }
}
