/*
 * Handles the reply to a profile save, storing the returned Result string in
 * owner.session.photoUrl and then notifying a ServerClient.PhoneVerifyCallback. onSuccess takes no
 * text, because the result is kept in the session. onError receives either a "(code)message"
 * string or a localized resource string for parse, read and network failures.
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

public final class ProfileSaveCallback implements Callback<ResponseBody> {
    public final ServerClient owner;
    public final ServerClient.PhoneVerifyCallback listener;

    public ProfileSaveCallback(ServerClient owner, ServerClient.PhoneVerifyCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String message;

            if (response.body() != null) {
                // A success body that is not JSON, or that has no Result, leaves photoUrl
                // unchanged and ends in the parser error text.
                JSONObject jsonObject = new JSONObject(response.body().string());

                if (response.isSuccessful()) {
                    message = jsonObject.getString("Result");
                    // The session is updated before onSuccess, so the listener can already read
                    // the new photoUrl when it runs.
                    owner.session.photoUrl = message;
                    listener.onSuccess();

                    return;
                }

                message = response.errorBody().string();
                message = "(" + response.code() + ")" + message;
            } else {
                // The error body must hold Error.ErrorCode and Error.Message, e.g. "P7" and "Too
                // large" give "(P7)Too large"; a missing key gives the parser error text instead.
                JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                String errorCode = errorJsonObject.getJSONObject("Error").getString("ErrorCode");

                message = errorJsonObject.getJSONObject("Error").getString("Message");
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

        // The timeout test comes before the IOException test because SocketTimeoutException is an
        // IOException.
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
