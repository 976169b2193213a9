/*
 * Turns the Retrofit reply to an email sign-in request into one call on the EmailSignInListener:
 * onSuccess with no text, or onError with a display string. Server errors become "(code)message"
 * strings built from the reply JSON. Parse failures, body read failures and network failures map
 * to string resources from owner.context.
 */
package account;

import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmailSignInCallback implements Callback<ResponseBody> {
    public final ServerClient owner;
    public final EmailSignInListener listener;

    public EmailSignInCallback(ServerClient owner, EmailSignInListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String message;

            // A non-null body with a success status ends here; otherwise the text comes from the
            // top-level Message key, prefixed with the HTTP status, e.g. 401 and "Wrong code" give
            // "(401)Wrong code".
            if (response.body() != null) {
                if (response.isSuccessful()) {
                    listener.onSuccess();

                    return;
                }

                message = new JSONObject(response.body().string())
                        .getString("Message");
                message = "(" + response.code() + ")" + message;
            } else {
                // With no body, the errorBody must hold Error.ErrorCode and Error.Message; a
                // missing key throws JSONException, and the user sees the parser error text
                // instead.
                String errorJsonData = response.errorBody().string();
                JSONObject jsonObject = new JSONObject(errorJsonData);
                String errorCode = jsonObject.getJSONObject("Error")
                        .getString("ErrorCode");

                message = jsonObject.getJSONObject("Error")
                        .getString("Message");

                message = "(" + errorCode + ")" + message;
            }

            listener.onError(message);
        } catch (JSONException e) {
            owner.requestLimiter.getClass();
            listener.onError(owner.context.getResources().getString(R.string.parser_data_error));
        } catch (IOException e) {
            owner.requestLimiter.getClass();
            listener.onError(owner.context.getResources().getString(R.string.server_error));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        owner.requestLimiter.getClass();

        String message;

        // SocketTimeoutException extends IOException, so it must be tested first, or timeouts
        // would be reported as plain connection failures.
        if (t instanceof SocketTimeoutException) {
            message = owner.context.getResources().getString(R.string.server_connection_timeout);
        } else if (t instanceof IOException) {
            message = owner.context.getResources().getString(R.string.server_connection_failure);
        } else {
            message = owner.context.getResources().getString(R.string.server_error);
        }

        listener.onError(message);
    }
}
