/*
 * Delivers a Gson-decoded CouponQueryResponse to an OfferListener. A body flagged successful goes
 * to showOffer; a failed flag, a missing body or a transport failure goes to showError.
 */
package coupon;

import query.CouponQueryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CouponInfoOfferCallback implements Callback<CouponQueryResponse> {
   public final CouponRepository.OfferListener listener;
   public final CouponRepository repository;

   public CouponInfoOfferCallback(CouponRepository repository, CouponRepository.OfferListener listener) {
      this.repository = repository;
      this.listener = listener;
   }

   @Override
   public final void onResponse(Call<CouponQueryResponse> call, Response<CouponQueryResponse> response) {
      String message;
      CouponQueryResponse body = response.body();
      if (body != null) {
         if (body.isSuccess()) {
            listener.showOffer(body);
            return;
         } else {
            message = body.getMessage();
         }
      } else {
         // Without a body, the bare HTTP status becomes the text, for example "404".
         message = "" + response.code();
      }

      listener.showError(message);
   }

   @Override
   public final void onFailure(Call<CouponQueryResponse> call, Throwable error) {
      repository.limiter.getClass();
      // The exception's own message is shown, not one of the resource strings that the
      // ResponseBody callbacks use.
      listener.showError(error.getMessage());
   }
}
