/*
 * Handles the reply to a request that yields an offer id, reading the JSON body by hand and
 * reporting to a CouponInfoListener. A successful reply passes Result.offer_id to onSuccess. Error
 * replies, unreadable JSON, stream errors and transport failures go to onError, with text taken
 * from the reply or from the repository context's string resources.
 */
package coupon;

import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponInfoCallback implements Callback<ResponseBody> {
   public final CouponRepository.CouponInfoListener listener;
   public final CouponRepository repository;

   public CouponInfoCallback(CouponRepository repository, CouponRepository.CouponInfoListener listener) {
      this.repository = repository;
      this.listener = listener;
   }

   @Override
   public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      String message;
      try {
         JSONObject data;
         if (response.body() != null) {
            // string() consumes the body stream, so it is read once here and the parsed object
            // serves both the success and the error branch.
            data = new JSONObject(response.body().string());
            // 成功取得 http  statusCode 200番系
            if (response.isSuccessful()) {
               String offerId = data.getJSONObject("Result").getString("offer_id");
               listener.onSuccess(offerId);
               return;
            }

            message = data.getJSONObject("Error").getString("Message");
            String code = "" + response.code();
            // A non-2xx reply that has a body is prefixed with its HTTP status: status 409 with
            // Message "Used" gives "(409)Used".
            message = "(" + code + ")" + message;
         } else {
            // Without a body, the error body is parsed instead, and the prefix is the server's
            // ErrorCode field rather than the HTTP status.
            data = new JSONObject(response.errorBody().string());
            String errorCode = data.getJSONObject("Error").getString("ErrorCode");
            message = data.getJSONObject("Error").getString("Message");
            message = "(" + errorCode + ")" + message;
         }
         listener.onError(message);
      } catch (JSONException e) {
         repository.limiter.getClass();
         message = repository.context.getResources().getString(R.string.parser_data_error);
         listener.onError(message);
         return;
      } catch (IOException e) {
         repository.limiter.getClass();
         message = repository.context.getResources().getString(R.string.server_error);
         listener.onError(message);
      }
   }

   @Override
   public final void onFailure(Call<ResponseBody> call, Throwable error) {
      final String message;
      repository.limiter.getClass();
      // SocketTimeoutException is itself an IOException, so it must be tested first to get the
      // timeout text.
      if (error instanceof SocketTimeoutException) {
         message = repository.context.getResources().getString(R.string.server_connection_timeout);
      } else if (error instanceof IOException) {
         message = repository.context.getResources().getString(R.string.server_connection_failure);
      } else {
         message = repository.context.getResources().getString(R.string.server_error);
      }
      listener.onError(message);
   }
}
