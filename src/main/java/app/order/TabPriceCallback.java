/*
 * Reports the result of a price request to a TadaApi.CartTag listener as either an int price or a
 * failure message. On success the body carries "price" or "return_msg". A non-2xx reply that still
 * has a body is reported only by its HTTP status, and its JSON is ignored. Nothing is stored; only
 * the listener receives the outcome.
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
 * Success needs both response.isSuccessful() and a true "return_flag". Anything else ends in
 * onFailure.
 */
public final class TabPriceCallback implements Callback<ResponseBody> {
    public final TadaApi api;
    public final TadaApi.CartTag listener;

    public TabPriceCallback(TadaApi api, TadaApi.CartTag listener) {
        this.api = api;
        this.listener = listener;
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
        listener.onFailure(msg);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String msg;
        try {
            if (response.body() != null) {
                JSONObject jsonObject = new JSONObject(response.body().string());

                if (response.isSuccessful()) {
                    // getBoolean also accepts the strings "true" and "false". A missing key or any
                    // other value throws JSONException, which is reported with the parser-error
                    // text.
                    boolean success = jsonObject.getBoolean("return_flag");
                    if (success) {
                        // getInt accepts any number or numeric string and truncates a fraction,
                        // e.g. 1500.9 becomes 1500.
                        int price = jsonObject.getInt("price");
                        listener.onSuccess(price);

                    } else {
                        msg = jsonObject.getString("return_msg");
                        listener.onFailure(msg);
                    }

                } else {
                    // status code of the raw HTTP response
                    int errorCode = response.code();
                    // The body is not parsed on this path; e.g. status 503 yields "Server error
                    // (503) ", with two spaces before the parenthesis and one after it.
                    msg = "Server error  (" + errorCode + ") ";
                    listener.onFailure(msg);
                }

            } else {
                // no body: the error details come in the error body
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // Here the code is the server's "ErrorCode" string, not an HTTP status.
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
