/*
 * Turns each reply into one listener call: onSuccess with the JSON text of its Result, or
 * onFailure with a "(code)message" text taken from the reply or a string resource picked by the
 * kind of failure.
 */
package places;

import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the Result of GET Vmp, as JSON text, to the map page; errors go to onFailure in the same
 * forms as PlacesApiClient's other calls.
 */
public final class SubmitLocationHandler implements Callback<ResponseBody> {
    public final PlacesApiClient client;
    public final PlacesApiClient.ChangeListener callback;

    public SubmitLocationHandler(PlacesApiClient client, PlacesApiClient.ChangeListener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String message;
        try {
            if (response.body() != null) {
                // A successful body without a Result key makes json.get throw JSONException, so
                // the listener gets the parse error message instead.
                JSONObject json = new JSONObject(response.body().string());
                if (response.isSuccessful()) {
                    callback.onSuccess(json.get("Result").toString());
                    return;
                }
                message = "(" + response.code() + ")" + json.getJSONObject("Error").getString("Message");
            } else {
                // With no body the message comes from the error body, e.g. ErrorCode "E1" and
                // Message "Denied" give "(E1)Denied".
                JSONObject error = new JSONObject(response.errorBody().string()).getJSONObject("Error");
                message = "(" + error.getString("ErrorCode") + ")" + error.getString("Message");
            }
        } catch (JSONException e) {
            message = client.context.getResources().getString(R.string.parser_data_error);
        } catch (IOException e) {
            message = client.context.getResources().getString(R.string.server_error);
        }
        // Each path that does not return above ends here, so onFailure is called once per reply.
        callback.onFailure(message);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        int messageId;
        // The timeout is tested before IOException because SocketTimeoutException is a subclass of
        // it.
        if (t instanceof SocketTimeoutException) {
            messageId = R.string.server_connection_timeout;
        } else if (t instanceof IOException) {
            messageId = R.string.server_connection_failure;
        } else {
            messageId = R.string.server_error;
        }
        callback.onFailure(client.context.getResources().getString(messageId));
    }
}
