/*
 * Reports the outcome of an asynchronous price request to a TadaApi.PriceListener and mirrors it
 * into the session held in loadingView. A successful body is parsed twice: first into a
 * JSONObject, then, re-serialized, into a TmsPrice by Gson. Error text puts the HTTP status or the
 * server's ErrorCode in parentheses before the server Message.
 */
package app.order;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.tms.tada.R;
import com.tms.tada.service.object.TmsPrice;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import session.AppSession;

/**
 * Every path in onResponse ends in exactly one PriceListener call, and every failure path there
 * clears the session price first. onFailure reports failure without touching it.
 */
public final class PriceCallback2 implements Callback<ResponseBody> {
    public final TadaApi api;
    /**
     * The AppSession whose price is set to the parsed TmsPrice on success and to null on failures
     * inside onResponse.
     */
    public final AppSession loadingView;
    public final TadaApi.PriceListener listener;

    public PriceCallback2(TadaApi api, AppSession loadingView, TadaApi.PriceListener listener) {
        this.api = api;
        this.loadingView = loadingView;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        String msg;
        // Must come before the IOException test, since a timeout is also an IOException.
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
                    // Gson reads the JSON text again after JSONObject has confirmed it is an
                    // object. TmsPrice fields with no matching key keep their default values.
                    TmsPrice price = (TmsPrice) new Gson().fromJson(jsonObject.toString(), TmsPrice.class);
                    // setPrice runs before onSuccess, so any session state it changes is already
                    // in place when the listener is called.
                    loadingView.setPrice(price);
                    listener.onSuccess(price);

                } else {
                    msg = jsonObject.getJSONObject("Error").getString("Message");
                    // status code of the raw HTTP response
                    int errorCode = response.code();
                    // E.g. status 400 with Message "Bad" becomes "(400)Bad"; no space is added.
                    msg = "(" + errorCode + ")" + msg;

                    loadingView.setPrice(null);
                    listener.onFailure(msg);
                }

            } else {
                loadingView.setPrice(null);
                // no body: the error details come in the error body
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                // The code here comes from the "ErrorCode" field of the error body, e.g. ErrorCode
                // "E1" with Message "Bad" gives "(E1)Bad".
                String errorCode = jsonObject.getJSONObject("Error").getString("ErrorCode");
                msg = "(" + errorCode + ")" + jsonObject.getJSONObject("Error").getString("Message");

                listener.onFailure(msg);
            }

        } catch (JSONException e) {
            loadingView.setPrice(null);
            msg = api.context.getResources().getString(R.string.parser_data_error);
            listener.onFailure(msg);

        } catch (IOException e) {
            loadingView.setPrice(null);
            msg = api.context.getResources().getString(R.string.server_error);
            listener.onFailure(msg);
        }
    }
}
