/*
 * Handles the reply to a coupon-category request. On success, Gson turns the JSON into
 * CouponCategory objects, and these replace the category list in the CouponStore singleton. The
 * owning NewCouponActivity's loading dialog is then dismissed and its list is built. Error
 * replies, unparsable JSON, stream errors and transport failures instead show a message through
 * the activity's list handler.
 */
package coupon;

import catalog.CouponCategory;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.google.gson.Gson;
import com.tms.tada.R;
import com.tms.tada.coupon.NewCouponActivity;
import com.tms.tada.coupon.NewCouponActivity$CouponListHandler;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewCouponCallback implements Callback<ResponseBody> {
   public final CouponRepository.NewCouponListener listener;
   public final CouponRepository repository;

   /**
    * The listener has to be the activity's list handler, because every path casts it back to that
    * type to call showError or to reach the activity.
    */
   public NewCouponCallback(CouponRepository repository, NewCouponActivity$CouponListHandler listener) {
      this.repository = repository;
      this.listener = listener;
   }

   @Override
   public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      String message;
      try {
         JSONObject data;
         if (response.body() != null) {
            data = new JSONObject(response.body().string());
            // 成功取得 http  statusCode 200番系
            if (response.isSuccessful()) {
               // Result must be a JSON array; a missing key or a non-array value throws
               // JSONException and ends in the parse-error message.
               final JSONArray jsonArray = data.getJSONArray("Result");
               final Gson gson = new Gson();
               CouponStore cache = CouponStore.getInstance();
               // The parsed list is stored before the loading dialog is dismissed and setupList
               // runs.
               cache.categories = new ArrayList(Arrays.asList(gson.fromJson(jsonArray.toString(), CouponCategory[].class)));
               // The activity is taken from the handler's this$0 field, and its dialog and list
               // are driven directly rather than through a listener method.
               NewCouponActivity activity = ((NewCouponActivity$CouponListHandler)this.listener).this$0;
               activity.loadingDialog.dismiss();
               activity.setupList();
               return;
            }

            message = data.getJSONObject("Error").getString("Message");
            String code = "" + response.code();
            message = "(" + code + ")" + message;
         } else if (response.errorBody() == null) {
            message = repository.context.getResources().getString(R.string.server_error);
         } else {
            data = new JSONObject(response.errorBody().string());
            // Here the prefix is the server's ErrorCode field rather than the HTTP status.
            String errorCode = data.getJSONObject("Error").getString("ErrorCode");
            message = data.getJSONObject("Error").getString("Message");
            message = "(" + errorCode + ")" + message;
         }
         ((NewCouponActivity$CouponListHandler)listener).showError(message);
      } catch (JSONException e) {
         repository.limiter.getClass();
         message = repository.context.getResources().getString(R.string.parser_data_error);
         ((NewCouponActivity$CouponListHandler)listener).showError(message);
         return;
      } catch (IOException e) {
         repository.limiter.getClass();
         message = repository.context.getResources().getString(R.string.server_error);
         ((NewCouponActivity$CouponListHandler)listener).showError(message);
      }
   }

   @Override
   public final void onFailure(Call<ResponseBody> call, Throwable error) {
      final String message;
      repository.limiter.getClass();
      // SocketTimeoutException is an IOException, so it is checked first to get the timeout text
      // instead of the connection-failure text.
      if (error instanceof SocketTimeoutException) {
         message = repository.context.getResources().getString(R.string.server_connection_timeout);
      } else if (error instanceof IOException) {
         message = repository.context.getResources().getString(R.string.server_connection_failure);
      } else {
         message = repository.context.getResources().getString(R.string.server_error);
      }
      ((NewCouponActivity$CouponListHandler)listener).showError(message);
   }
}
