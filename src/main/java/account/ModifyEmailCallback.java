/*
 * Reports the outcome of an email change request to a ServerClient.ErrorCallback. A successful
 * reply passes the text at Result.Message to onSuccess. The other paths call onError, either with
 * "(code)message" built from the server's Error object or with a localized string for parse, read
 * or network failures.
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

public final class ModifyEmailCallback implements Callback<ResponseBody> {
    public final ServerClient owner;
    public final ServerClient.ErrorCallback listener;

    public ModifyEmailCallback(ServerClient owner, ServerClient.ErrorCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String message;

            if (response.body() != null) {
                // The body is parsed before the status check, so a success reply that is not JSON
                // or lacks Result.Message goes to the JSONException branch and is shown as a
                // parser error instead of being passed to onSuccess.
                JSONObject jsonObject = new JSONObject(response.body().string());

                if (response.isSuccessful()) {
                    message = jsonObject.getJSONObject("Result").getString("Message");
                    listener.onSuccess(message);

                    return;
                }

                message = jsonObject.getJSONObject("Error").getString("Message");
                message = "(" + response.code() + ")" + message;
            } else {
                // Here the code in parentheses comes from Error.ErrorCode in the error body, not
                // from the HTTP status: ErrorCode "E12" with Message "Email in use" gives
                // "(E12)Email in use".
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                String errorCode = jsonObject.getJSONObject("Error").getString("ErrorCode");
                message = jsonObject.getJSONObject("Error").getString("Message");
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

        // Timeout is checked before IOException because SocketTimeoutException is a subclass of
        // it.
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
