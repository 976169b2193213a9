/*
 * Posts the receipt request with the session's bearer token through a newly built Retrofit API and
 * turns each outcome into exactly one callback call. A reply that cannot be read or parsed, or a
 * request that got no reply, is reported as a localized string.
 */
package api;

import android.content.Context;

import androidx.fragment.app.GsonRetrofit;

import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pdf417.ServiceFactory;

import request.ReceiptRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.AppSession;

/**
 * Sends the user's receipt settings (POST Invoice). The server's Result text goes to
 * onSubmitSuccess; "(code)message" or a connection error text goes to onSubmitError.
 */
public final class ReceiptSubmitter {
    /**
     * Used only to look up the error strings.
     */
    public final Context context;

    public interface ReceiptSubmitCallback {
        void onSubmitSuccess(String msg);

        void onSubmitError(String msg);
    }

    public ReceiptSubmitter(Context context) {
        this.context = context;
    }

    public void submit(ReceiptRequest request, final ReceiptSubmitCallback callback) {
        MainApi api = ServiceFactory.create(GsonRetrofit.builder("https://backend.example/api/v1/"), MainApi.class);
        // The token is read at submit time, so a later token change does not affect a request
        // already queued.
        String token = "Bearer " + AppSession.getInstance().token;
        api.postInvoice(request, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only a successful reply that has a body counts as success, and that body
                    // must be JSON with a string Result.
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSubmitSuccess(new JSONObject(response.body().string()).getString("Result"));
                        return;
                    }
                    // A failed reply's JSON comes from errorBody; its Error object must hold
                    // ErrorCode and Message, so code 401 with "Denied" becomes "(401)Denied".
                    ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                    JSONObject error = new JSONObject(body.string()).getJSONObject("Error");
                    callback.onSubmitError("(" + error.getString("ErrorCode") + ")" + error.getString("Message"));
                } catch (JSONException e) {
                    callback.onSubmitError(context.getString(R.string.parser_data_error));
                } catch (IOException e) {
                    callback.onSubmitError(context.getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                int message;
                // Timeout is tested first because SocketTimeoutException is itself an IOException;
                // the reverse order would never reach it.
                if (t instanceof SocketTimeoutException) {
                    message = R.string.server_connection_timeout;
                } else if (t instanceof IOException) {
                    message = R.string.server_connection_failure;
                } else {
                    message = R.string.server_error;
                }
                callback.onSubmitError(context.getString(message));
            }
        });
    }
}
