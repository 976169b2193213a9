/*
 * Declares the Retrofit endpoints for login and profile, saved locations, vehicles, insurance,
 * offers, invoices, orders, cards and quick sets, plus place lookups. Most account calls take the
 * token as an Authorization header argument, so each caller passes it on every call. Most results
 * come back as raw ResponseBody Calls that run only when executed or enqueued. The freeway and
 * expressway calls instead return Observables. The place methods send a key query parameter
 * instead of the header.
 */
package api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import car.VehicleRequest;

import event.CallRecord;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import invoice.OrderInvoiceRequest;
import request.ReceiptRequest;

import request.FavoriteRequest;

import offer.OfferRequest;

import request.CancelRequest;
import order.OrderPaymentRequest;
import order.OrderRequest;
import order.ScoreRequest;

import payment.CreditCardRequest;
import payment.PaymentRequest;

import quickset.QuickSetRequest;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;

import model.EmailRequest;
import model.NameRequest;

import request.EmailLoginRequest;
import request.FacebookLoginRequest;
import request.LoginStatusRequest;
import request.PhoneRequest;
import request.SmsRequest;

public interface MainApi {
    /**
     * No Authorization argument appears here or on emailLogin, so these two can be called before
     * any token exists.
     */
    @Headers("Content-Type:application/json")
    @POST("User/SendSMSConfirmCode")
    Call<ResponseBody> sendSmsCode(@Body SmsRequest body);

    /**
     * The header value is sent exactly as passed, so any scheme prefix must already be part of
     * token; Retrofit omits a header whose value is null.
     */
    @Headers("Content-Type:application/json")
    @POST("User/ConfirmMobilePhoneNumber")
    Call<ResponseBody> confirmMobilePhone(
            @Body LoginStatusRequest resultRequest, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("User/FacebookCheckAndLogin")
    Call<ResponseBody> facebookLogin(@Body FacebookLoginRequest body, @Header("Authorization") String token);

    @POST("User/EmailLogin")
    Call<ResponseBody> emailLogin(@Body EmailLoginRequest body);

    /**
     * app_id goes into the query string, e.g. appId "7" gives User/Info?app_id=7; a null appId
     * drops the parameter.
     */
    @GET("User/Info")
    Call<ResponseBody> getUserInfo(@Query("app_id") String appId, @Header("Authorization") String token);

    @POST("User/SendConfirmEmail")
    Call<ResponseBody> sendConfirmEmail(
            @Body EmailRequest body, @Header("Authorization") String token);

    @POST("MyLocation")
    Call<ResponseBody> postMyLocation(@Body FavoriteRequest body, @Header("Authorization") String token);

    /**
     * The location to delete is named only by the id query parameter, since this DELETE carries no
     * body.
     */
    @DELETE("MyLocation")
    Call<ResponseBody> deleteMyLocation(@Query("id") String id, @Header("Authorization") String token);

    /**
     * Only Accept is declared here; no JSON Content-Type is set for this multipart body.
     */
    @POST("User/Picture")
    @Headers("Accept:application/json")
    Call<ResponseBody> postUserPicture(@Body RequestBody body, @Header("Authorization") String token);

    /**
     * The car to remove is identified only by the carCode query parameter.
     */
    @DELETE("UserCarInfo")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> deleteCarInfo(@Query("carCode") String carCode, @Header("Authorization") String token);

    /**
     * Like postUserPicture, this sends a multipart body and declares only Accept.
     */
    @Headers("Accept:application/json")
    @POST("Insurance")
    Call<ResponseBody> postInsurance(@Body RequestBody body, @Header("Authorization") String token);

    @GET("Insurance")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getInsurance(@Header("Authorization") String token);

    @POST("Offer")
    Call<ResponseBody> postOffer(@Body OfferRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("Invoice")
    Call<ResponseBody> postInvoice(@Body ReceiptRequest body, @Header("Authorization") String token);

    /**
     * Retrofit appends the query parameters after the path, and the boolean is written as its
     * string form, e.g. postcode=true.
     */
    @GET("place/details/json?")
    Call<ResponseBody> getPlaceDetails(@Query("placeid") String placeId,
                                          @Query("postcode") boolean postcode,
                                          @Query("key") String apiKey);

    @GET("place/geocode/json?")
    Call<ResponseBody> geocode(@Query("latlng") String latLng,
                                  @Query("postcode") boolean postcode,
                                  @Query("key") String apiKey);

    /**
     * Both autocomplete methods hit the same path; the second adds location, passed through as the
     * latLng string unchanged.
     */
    @GET("place/autocomplete/json?")
    Call<ResponseBody> autocomplete(@Query("input") String location, @Query("key") String apiKey);

    @GET("place/autocomplete/json?")
    Call<ResponseBody> autocompleteWithLocation(@Query("input") String location,
                                                   @Query("location") String latLng,
                                                   @Query("key") String apiKey);

    @Headers("Content-Type:application/json")
    @POST("Order/Score")
    Call<ResponseBody> postOrderScore(@Body ScoreRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("Event/CallAdd")
    Call<ResponseBody> postCallAdd(@Body CallRecord body, @Header("Authorization") String token);

    /**
     * Freeway and Expressway return an Observable of Response instead of a Call, so they are
     * consumed by subscribing.
     */
    @GET("Freeway")
    @Headers("Content-Type:application/json")
    Observable<Response<ResponseBody>> getFreeways(@Header("Authorization") String token);

    /**
     * Subscribing runs the request, and a non-2xx status still arrives through onNext as a
     * Response, so callers check isSuccessful; only transport failures reach onError. Returning
     * Observable needs an RxJava call adapter registered on the Retrofit instance.
     */
    @GET("Expressway")
    @Headers("Content-Type:application/json")
    Observable<Response<ResponseBody>> getExpressways(@Header("Authorization") String token);

    /**
     * Numbers are written in their Java string forms, e.g. typeId 3, lat 25.0 and lng 121.5 give
     * type_id=3&lat=25.0&lng=121.5; a null brandId or carType drops that parameter.
     */
    @GET("Vmp")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getVmp(@Query("type_id") int typeId,
                                 @Query("lat") double lat, @Query("lng") double lng,
                                 @Query("brand_id") String brandId,
                                 @Query("car_type") String carType,
                                 @Header("Authorization") String token);

    /**
     * None of the order paths below carry an id, so which order a call concerns can only be given
     * inside its JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("Order")
    Call<ResponseBody> postOrder(@Body OrderRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("Order/Cancel")
    Call<ResponseBody> postOrderCancel(@Body CancelRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("Order/Payment")
    Call<ResponseBody> postPayment(@Body OrderPaymentRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("Order/Invoice")
    Call<ResponseBody> postOrderInvoice(@Body OrderInvoiceRequest body, @Header("Authorization") String token);

    /**
     * Sends nothing but the token; no order id or query parameter is given.
     */
    @GET("OrderStatus/Last")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getLastOrderStatus(@Header("Authorization") String token);

    // CreditCard management

    @POST("CreditCard")
    Call<ResponseBody> postCreditCard(@Body CreditCardRequest body, @Header("Authorization") String token);

    /**
     * Removes a card by credit_card_id. postCreditCard above declares no Content-Type, so the
     * converter that serializes its body decides the media type.
     */
    @DELETE("CreditCard")
    Call<ResponseBody> deleteCreditCard(@Query("credit_card_id") String creditCardId,
                                           @Header("Authorization") String token);

    @GET("Client")
    Call<ResponseBody> getClient(@Header("Authorization") String token);

    @POST("User/DefaultPayment")
    Call<ResponseBody> setDefaultPayment(@Body PaymentRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @POST("UserCarInfo")
    Call<ResponseBody> postUserCarInfo(@Body VehicleRequest body, @Header("Authorization") String token);

    @GET("CarBrand")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getCarBrands(@Query("car_type") String carType,
                                       @Header("Authorization") String token);

    @GET("Activity/List")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getActivityList(@Header("Authorization") String token);

    /**
     * The token comes first here, unlike the other methods; this order only matters to callers,
     * because Retrofit maps each argument by its annotation.
     */
    @GET("Activity")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getActivity(@Header("Authorization") String token, @Query("activity_id") String activityId);

    @Headers("Content-Type:application/json")
    @POST("QuickSet")
    Call<ResponseBody> postQuickSet(@Body QuickSetRequest body, @Header("Authorization") String token);

    /**
     * The entry to remove is named only by quickset_id.
     */
    @DELETE("QuickSet")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> deleteQuickSet(@Query("quickset_id") String quicksetId,
                                         @Header("Authorization") String token);

    @GET("Order")
    @Headers("Content-Type:application/json")
    Call<ResponseBody> getOrders(@Header("Authorization") String token);

    /**
     * Unlike confirmMobilePhone, this method and updateUserName declare no Content-Type, so the
     * body's media type comes from the converter.
     */
    @POST("User/MobilePhoneNumber")
    Call<ResponseBody> postMobilePhone(@Body PhoneRequest body, @Header("Authorization") String token);

    @POST("User/Name")
    Call<ResponseBody> updateUserName(@Body NameRequest body, @Header("Authorization") String token);
}
