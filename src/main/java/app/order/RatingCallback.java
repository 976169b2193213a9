/*
 * Handles the reply to a rating request on behalf of a RatingActivity. On success it drives the
 * activity directly without calling the listener: it dismisses the progress dialog, shows the
 * server's "Result" text in a short Toast and finishes the activity. Transport errors, server
 * error objects and unreadable bodies go to the listener's onFailure as text. No store is updated.
 */
package app.order;

import okhttp3.ResponseBody;

import android.widget.Toast;

import com.tms.tada.R;
import com.tms.tada.service.RatingActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class RatingCallback implements Callback<ResponseBody> {
    public final TadaApi api;
    /**
     * Held as the ReceiptTag marker but always assigned a RatingListener by the constructor, so
     * each use casts it back and reaches the activity through that listener's activity field.
     */
    public final TadaApi.ReceiptTag ratingListener;

    public RatingCallback(TadaApi api, RatingActivity.RatingListener listener) {
        this.api = api;
        this.ratingListener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        String msg;
        if (t instanceof SocketTimeoutException) {
            msg = api.context.getResources().getString(R.string.server_connection_timeout);
        } else if (t instanceof IOException) {
            msg = api.context.getResources().getString(R.string.server_connection_failure);
        } else {
            msg = api.context.getResources().getString(R.string.server_error);
        }
        ((RatingActivity.RatingListener)ratingListener).onFailure(msg);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String msg;
        try {
            if (response.body() != null) {
                JSONObject jsonObject = new JSONObject(response.body().string());

                if (response.isSuccessful()) {
                    // Read before any UI work, so a missing "Result" key jumps to the
                    // JSONException catch with the dialog still showing and the activity still
                    // open.
                    msg = jsonObject.getString("Result");
                    ((RatingActivity)((RatingActivity.RatingListener) ratingListener).activity).progressDialog.dismiss();
                    // The Toast is built on the listener's activity, after the dialog is dismissed
                    // and before finish(). The calls around it cast that same activity to
                    // RatingActivity to reach progressDialog and finish.
                    Toast.makeText(((RatingActivity.RatingListener) ratingListener).activity, msg, Toast.LENGTH_SHORT).show();
                    ((RatingActivity)((RatingActivity.RatingListener) ratingListener).activity).finish();

                } else {
                    msg = jsonObject.getJSONObject("Error").getString("Message");
                    // status code of the raw HTTP response
                    int errorCode = response.code();
                    // E.g. status 422 with Message "Bad" gives "(422)Bad".
                    msg = "(" + errorCode + ")" + msg;

                    ((RatingActivity.RatingListener) ratingListener).onFailure(msg);
                }

            } else {

                // no body: the error details come in the error body
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // ErrorCode is read from the error JSON as a string, so a non-numeric code passes
                // through unchanged.
                String errorCode = jsonObject.getJSONObject("Error").getString("ErrorCode");
                msg = "(" + errorCode + ")" + jsonObject.getJSONObject("Error").getString("Message");

                ((RatingActivity.RatingListener) ratingListener).onFailure(msg);
            }

        } catch (JSONException e) {
            msg = api.context.getResources().getString(R.string.parser_data_error);
            ((RatingActivity.RatingListener) ratingListener).onFailure(msg);

        } catch (IOException e) {
            msg = api.context.getResources().getString(R.string.server_error);
            ((RatingActivity.RatingListener) ratingListener).onFailure(msg);
        }
    }
}
