/*
 * Turns the reply to a quick-set add into exactly one listener call. onSuccess gets the new id,
 * and onCouponCodeEmpty gets a text on every failure path. Texts for HTTP and network failures
 * come from AuthSession. Texts for an unreadable body come from the strings of the ComboApi
 * context.
 */
package comboapi;

import com.tms.tada.R;

import java.io.IOException;

import app.api.AuthSession;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Reply of POST QuickSet: Result.quickset_id on success, else the error's message. */
public final class ComboAddCallback implements Callback<ResponseBody> {

    private final ComboApi api;
    private final ComboApi.ComboAddListener listener;

    public ComboAddCallback(ComboApi api, ComboApi.ComboAddListener listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                // A body without Result or quickset_id throws JSONException and lands in the
                // parser-error branch.
                listener.onSuccess(new JSONObject(response.body().string()).getJSONObject("Result").getString("quickset_id"));
            } else {
                listener.onCouponCodeEmpty(AuthSession.errorMessage(response));
            }
        } catch (JSONException e) {
            listener.onCouponCodeEmpty(api.context.getString(R.string.parser_data_error));
        } catch (IOException e) {
            // Reading the body stream can fail with IOException, which is reported as a server
            // error.
            listener.onCouponCodeEmpty(api.context.getString(R.string.server_error));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        listener.onCouponCodeEmpty(AuthSession.failureMessage(api.context, error));
    }
}
