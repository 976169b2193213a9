/*
 * Classifies the reply in three layers. A thrown Throwable in onFailure is sorted by type. A
 * readable response is sorted by isSuccessful and by whether it has a body. A failed body read or
 * parse is sorted by exception type. Each layer ends in a ProfileTag callback.
 */
package app.order;

import okhttp3.ResponseBody;

import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Reports the result of the order cancel sent by TadaApi.sendRequest. No store is touched.
 */
public final class TabResultCallback implements Callback<ResponseBody> {
    public final TadaApi api;
    public final TadaApi.ProfileTag listener;

    public TabResultCallback(TadaApi api, TadaApi.ProfileTag listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        String msg;
        if (t instanceof SocketTimeoutException) {
            // Timeout is tested first because SocketTimeoutException extends IOException and would
            // otherwise get the connection-failure text.
            msg = api.context.getResources().getString(R.string.server_connection_timeout);
        } else if (t instanceof IOException) {
            msg = api.context.getResources().getString(R.string.server_connection_failure);
        } else {
            msg = api.context.getResources().getString(R.string.server_error);
        }
        listener.onFailure(msg);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String msg;
        try {
            if (response.body() != null) {
                // ResponseBody.string() drains the stream, so the body is read once and kept in
                // the JSONObject.
                JSONObject jsonObject = new JSONObject(response.body().string());

                if (response.isSuccessful()) {
                    // A reply with no "Result" key throws JSONException here and is reported with
                    // the parser-error text instead of reaching onSuccess.
                    msg = jsonObject.getString("Result");
                    listener.onSuccess(msg);

                } else {
                    msg = jsonObject.getJSONObject("Error").getString("Message");
                    // status code of the raw HTTP response
                    int errorCode = response.code();
                    // E.g. status 404 with Message "Missing" gives "(404)Missing".
                    msg = "(" + errorCode + ")" + msg;

                    listener.onFailure(msg);
                }

            } else {

                // no body: the error details come in the error body
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // The code is the string under Error.ErrorCode, e.g. "C7" with Message "Late"
                // gives "(C7)Late".
                String errorCode = jsonObject.getJSONObject("Error").getString("ErrorCode");
                msg = "(" + errorCode + ")" + jsonObject.getJSONObject("Error").getString("Message");

                listener.onFailure(msg);
            }

        } catch (JSONException e) {
            msg = api.context.getResources().getString(R.string.parser_data_error);
            listener.onFailure(msg);

        } catch (IOException e) {
            msg = api.context.getResources().getString(R.string.server_error);
            listener.onFailure(msg);
        }
    }
}
