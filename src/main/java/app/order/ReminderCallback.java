/*
 * Handles the Retrofit result of a request made from the photo-record screen. A successful
 * response dismisses that screen's loading dialog and opens RemindActivity for a result with
 * request code 1. Failures are passed as a message to the listener's showError. The listener is
 * stored as a RequestTag and cast back to PhotoRecordListener at each use, and its owner field
 * supplies the activity.
 */
package app.order;

import okhttp3.ResponseBody;

import android.content.Intent;

import com.tms.tada.R;
import com.tms.tada.service.filing.PhotoRecordActivity;
import com.tms.tada.service.filing.PhotoRecordActivity.PhotoRecordListener;
import com.tms.tada.service.filing.RemindActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReminderCallback implements Callback<ResponseBody> {
    public final TadaApi presenter;
    public final TadaApi.RequestTag callback;

    /**
     * The constructor accepts only a PhotoRecordListener, which is what keeps the casts in both
     * handlers valid.
     */
    public ReminderCallback(TadaApi api, PhotoRecordListener photoRecordListener) {
        this.presenter = api;
        this.callback = photoRecordListener;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable error) {
        String errorMessage = null;

        // Timeouts are checked before IOException because SocketTimeoutException extends it.
        if (error instanceof SocketTimeoutException) {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_connection_timeout);
        } else if (error instanceof IOException) {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_connection_failure);
        } else {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_error);
        }

        ((PhotoRecordListener) this.callback).showError(errorMessage);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = null;
        ResponseBody errorBody = null;
        ResponseBody responseData = null;
        String resultCode = null;
        String resultMessage = null;
        String errorMessage = null;
        try {
            body = response.body();
            errorBody = response.errorBody();

            if (body != null) {
                responseData = body;
                // The body is parsed even on success although no field is read from it. Invalid
                // JSON therefore shows the parser-error message instead of opening the next
                // screen.
                JSONObject resultJson = new JSONObject(responseData.string());

                if (response.isSuccessful()) {

                    PhotoRecordActivity activity = ((PhotoRecordListener) callback).owner;
                    // The owner's loading dialog is closed before the next activity starts.
                    // Request code 1 is the value the owner receives back in onActivityResult.
                    activity.loadingDialog.dismiss();
                    final Intent intent = new Intent(activity, RemindActivity.class);
                    activity.startActivityForResult(intent, 1);
                } else {
                    resultMessage = resultJson.getJSONObject("Error").getString("Message");
                    // Here the code is the HTTP status, so 500 with Message "Down" gives
                    // "(500)Down".
                    resultCode = "" + response.code();
                    errorMessage = "(" + resultCode + ")" + resultMessage;
                    ((PhotoRecordListener) callback).showError(errorMessage);
                }
            } else {
                responseData = errorBody;
                JSONObject resultJson = new JSONObject(responseData.string());
                // On the error-body path the code is Error.ErrorCode from the JSON. If either key
                // is missing, JSONException is thrown and the parser message is shown.
                resultCode = resultJson.getJSONObject("Error").getString("ErrorCode");
                resultMessage = resultJson.getJSONObject("Error").getString("Message");
                errorMessage = "(" + resultCode + ")" + resultMessage;

                ((PhotoRecordListener) callback).showError(errorMessage);
            }
        } catch (JSONException err) {
            // Parse failures and body read failures each get their own localized text, shown
            // through the same showError.
            errorMessage = this.presenter.context.getResources().getString(R.string.parser_data_error);

            ((PhotoRecordListener) callback).showError(errorMessage);
        } catch (IOException err) {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_error);

            ((PhotoRecordListener) callback).showError(errorMessage);
        }
    }
}
