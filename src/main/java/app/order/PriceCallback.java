/*
 * Handles the Retrofit response of a price request. A successful JSON body is turned into a
 * TmsPrice with Gson, stored in the AppSession and passed to onSuccess. Error responses and parse
 * or read failures clear the session price and send one message string to the PriceListener. That
 * message is built from the server's Error object or taken from string resources; transport
 * failures in onFailure report a resource message without touching the price.
 */
package app.order;

import android.content.res.Resources;

import session.AppSession;

import com.google.gson.Gson;
import com.tms.tada.R;
import com.tms.tada.service.object.TmsPrice;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class PriceCallback implements Callback<ResponseBody> {
    public final AppSession dataHandler;
    public final TadaApi.PriceListener callback;
    public final TadaApi presenter;

    public PriceCallback(TadaApi presenter, AppSession dataHandler, TadaApi.PriceListener callback) {
        super();
        this.presenter = presenter;
        this.dataHandler = dataHandler;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        TadaApi tadaApi = this.presenter;
        Resources resources;
        int messageId;
        // Pick the user-facing message by the kind of network failure
        if(t instanceof SocketTimeoutException) {
            resources = tadaApi.context.getResources();
            messageId = R.string.server_connection_timeout;
        }
        else if(t instanceof IOException) {
            resources = tadaApi.context.getResources();
            messageId = R.string.server_connection_failure;
        }
        else {
            resources = tadaApi.context.getResources();
            messageId = R.string.server_error;
        }
        String s = resources.getString(messageId);
        this.callback.onFailure(s);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String prefix;
        String errorMessage;
        TadaApi tadaApi = this.presenter;
        TadaApi.PriceListener listener = this.callback;
        AppSession session = this.dataHandler;
        Resources resources;
        int messageId;
        try {
            if(response.body() != null) {
                // The body is parsed as a JSONObject first, so a body that is not a JSON object
                // throws JSONException and ends in parser_data_error.
                JSONObject jSONObject = new JSONObject(response.body().string());
                if(response.isSuccessful()) {
                    TmsPrice price = (TmsPrice)new Gson().fromJson(jSONObject.toString(), TmsPrice.class);
                    session.setPrice(price);
                    listener.onSuccess(price);
                    return;
                }
                errorMessage = jSONObject.getJSONObject("Error").getString("Message");
                String httpCode = "" + response.code();
                session.setPrice(null);
                // The HTTP status becomes the prefix with no space in between; for example, code
                // 400 and message Bad input give (400)Bad input.
                prefix = "(" + httpCode + ")";
            }
            else {
                // With no body, the error body must hold Error.ErrorCode and Error.Message;
                // ErrorCode E1 with message Denied yields (E1)Denied.
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                String errorCode = jSONObject.getJSONObject("Error").getString("ErrorCode");
                errorMessage = jSONObject.getJSONObject("Error").getString("Message");
                session.setPrice(null);
                prefix = "(" + errorCode + ")";
            }
            listener.onFailure(prefix + errorMessage);
            return;
        }
        catch(JSONException e) {
            session.setPrice(null);
            resources = tadaApi.context.getResources();
            messageId = R.string.parser_data_error;
        }
        catch(IOException e2) {
            session.setPrice(null);
            resources = tadaApi.context.getResources();
            messageId = R.string.server_error;
        }
        listener.onFailure(resources.getString(messageId));
    }
}
