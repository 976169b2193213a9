/*
 * Handles the server's reply to deleting a user car. A successful reply with a body is parsed as
 * JSON, its Result text is toasted, and the activity that owns the session closes with RESULT_OK.
 * Every other outcome becomes a message passed to the error callback.
 */
package session;

import android.app.Activity;
import android.widget.Toast;

import com.tms.tada.R;

import java.io.IOException;

import app.api.AuthSession;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of DELETE UserCarInfo. On success the server's message is shown and the screen that made
 * the session closes with RESULT_OK; failures go to the given callback.
 */
public final class SessionCallback implements Callback<ResponseBody> {

    private final AuthSession session;
    private final AuthSession.Callback callback;

    public SessionCallback(AuthSession session, AuthSession.Callback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                // Reading the body can throw IOException and parsing can throw JSONException; each
                // is mapped to its own string resource below.
                String message = new JSONObject(response.body().string()).getString("Result");
                Toast.makeText(session.context, message, Toast.LENGTH_SHORT).show();
                // Only an Activity context can be given a result and closed; any other context
                // just shows the toast.
                if (session.context instanceof Activity) {
                    Activity activity = (Activity) session.context;
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                // Returning here keeps a success from also reaching the error callback.
                return;
            }
            // Reached for a non-2xx status or an empty body.
            callback.onError(AuthSession.errorMessage(response));
        } catch (JSONException e) {
            callback.onError(session.context.getString(R.string.parser_data_error));
        } catch (IOException e) {
            callback.onError(session.context.getString(R.string.server_error));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        // Transport failures, where no response arrived, get their message from AuthSession.
        callback.onError(AuthSession.failureMessage(session.context, error));
    }
}
