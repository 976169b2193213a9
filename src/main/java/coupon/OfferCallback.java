/*
 * Routes a Gson-decoded CouponQueryResponse to an OfferListener: showOffer when the body reports
 * success, otherwise showError with the body's message, the bare HTTP status code or the failure's
 * exception message.
 */
package coupon;

import query.CouponQueryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfferCallback implements Callback<CouponQueryResponse> {
   public final CouponRepository.OfferListener listener;
   public final CouponRepository repository;

   public OfferCallback(CouponRepository repository, CouponRepository.OfferListener listener) {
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
            // The server's own message is passed through unchanged, with no status prefix.
            message = body.getMessage();
         }
      } else {
         message = "" + response.code();
      }

      listener.showError(message);
   }

   @Override
   public final void onFailure(Call<CouponQueryResponse> call, Throwable error) {
      repository.limiter.getClass();
      // Network errors and conversion errors both arrive here, carrying their exception message.
      listener.showError(error.getMessage());
   }
}
