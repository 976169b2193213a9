/*
 * Reports the outcome of a profile request to a ServerClient.ErrorCallback, passing the top-level
 * Result string to onSuccess when the reply is successful. The other paths end in onError. Its
 * text is either "(code)message" built from the server's Error object or a localized resource
 * string picked by the kind of failure.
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

public final class ProfileActionCallback implements Callback<ResponseBody> {
    public final ServerClient owner;
    public final ServerClient.ErrorCallback listener;

    public ProfileActionCallback(ServerClient owner, ServerClient.ErrorCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            String message;

            if (response.body() != null) {
                // Parsing happens before the status check, so a success body that is not a JSON
                // object raises JSONException and reaches onError as a parser error.
                JSONObject jsonObject = new JSONObject(response.body().string());

                if (response.isSuccessful()) {
                    String result = jsonObject.getString("Result");
                    listener.onSuccess(result);

                    return;
                }

                message = jsonObject.getJSONObject("Error").getString("Message");
                // For example, status 403 with Message "Not allowed" gives "(403)Not allowed".
                message = "(" + response.code() + ")" + message;
            } else {
                // Without a body, the error body supplies both parts, so the prefix is the
                // server's ErrorCode rather than the HTTP status.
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

        // SocketTimeoutException is a subclass of IOException, so it is tested first to keep its
        // own message.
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
