/*
 * Retrofit callback for a single news item request. It reads the raw JSON body, converts its
 * Result object to a NewsDetail with Gson and passes it to the listener's onSuccess. Error
 * envelopes become "(code)message" strings for onError. JSON, read and network failures map to
 * localized strings taken from the repository's Context.
 */
package app.news;

import com.google.gson.Gson;
import com.tms.tada.R;
import com.tms.tada.news.NewsContentActivity.NewsContentResultListener;

import detail.NewsDetail;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.news.NewsRepository.NewsContentListener;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsContentCallback implements Callback<ResponseBody> {
    public final NewsRepository repository;
    public final NewsContentListener listener;

    /**
     * The listener is stored under the NewsContentListener type, and each later cast back to
     * NewsContentResultListener relies on this constructor's parameter type.
     */
    public NewsContentCallback(NewsRepository repository, NewsContentResultListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        final NewsRepository repository = this.repository;
        final NewsContentListener listener = this.listener;
        try {
            if (response.body() != null) {
                // string() reads the whole body, and a response body can be read only once.
                JSONObject responseObj = new JSONObject(response.body().string());
                if (response.isSuccessful()) {
                    JSONObject jsonObject = responseObj.getJSONObject("Result");

                    // PARSE NEWS DETAIL FROM JSON OBJECT
                    NewsDetail newsDetail = new Gson().fromJson(jsonObject.toString(), NewsDetail.class);
                    ((NewsContentResultListener)listener).onSuccess(newsDetail);
                } else {
                    // The code here is the HTTP status: status 404 with Message "Not found" yields
                    // "(404)Not found".
                    JSONObject errorObject = responseObj.getJSONObject("Error");
                    String errorMessage = errorObject.getString("Message");
                    String errorCode = "" + response.raw().code();
                    String message = "(" + errorCode + ")" + errorMessage;
                    ((NewsContentResultListener)listener).onError(message);
                }
            } else {
                // Retrofit leaves body() null for non-2xx responses, so the error JSON is read
                // from errorBody. Here the code comes from the server's ErrorCode field rather
                // than the HTTP status.
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                String errorCode = errorObject.getJSONObject("Error").getString("ErrorCode");
                String errorMessage = errorObject.getJSONObject("Error").getString("Message");
                String message = "(" + errorCode + ")" + errorMessage;
                ((NewsContentResultListener)listener).onError(message);
            }
        } catch (JSONException e) {
            // JSONException covers malformed text and also a missing Result, Error or Message key.
            String message = repository.context.getResources().getString(R.string.parser_data_error);
            ((NewsContentResultListener)listener).onError(message);
        } catch (IOException e) {
            // An IOException here comes from reading the response body.
            String message = repository.context.getResources().getString(R.string.server_error);
            ((NewsContentResultListener)listener).onError(message);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        final NewsRepository repository = this.repository;
        final NewsContentListener listener = this.listener;

        String message;
        // SocketTimeoutException is an IOException, so it must be tested first or timeouts would
        // get the generic connection failure text.
        if (t instanceof SocketTimeoutException) {
            message = repository.context.getString(R.string.server_connection_timeout);
        } else if (t instanceof IOException) {
            message = repository.context.getString(R.string.server_connection_failure);
        } else {
            // Any throwable that is not an IOException gets the general server error text.
            message = repository.context.getString(R.string.server_error);
        }

        ((NewsContentResultListener)listener).onError(message);
    }
}
