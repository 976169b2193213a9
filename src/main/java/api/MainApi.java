package api;

import body.FormRequest;
import body.NewsResponse;

import car.VehicleRequest;

import event.CallRecord;

import http.Body;
import http.Delete;
import http.Get;
import http.Header;
import http.Headers;
import http.Post;
import http.Query;

import invoice.OrderInvoiceRequest;
import invoice.ReceiptRequest;

import location.FavoriteRequest;

import offer.OfferRequest;

import order.OrderCancelRequest;
import order.OrderPaymentRequest;
import order.OrderRequest;
import order.ScoreRequest;

import payment.CreditCardRequest;
import payment.PaymentRequest;

import quickset.QuickSetRequest;

import rx.ObservableBase;

import remote.ApiCall;
import remote.ApiResponse;

import user.EmailLoginRequest;
import user.FacebookRequest;
import user.MobilePhoneRequest;
import user.PhoneConfirmRequest;
import user.RequestHelper;
import user.SmsRequest;
import user.UserNameRequest;

/**
 * Endpoint declarations. Calls with an Authorization parameter send the caller's token exactly as
 * passed, so the caller must supply any scheme prefix.
 */
public interface MainApi {
    @Headers("Content-Type:application/json")
    @Post("User/SendSMSConfirmCode")
    ApiCall<NewsResponse> sendSmsCode(@Body SmsRequest body);

    /**
     * Unlike sendSmsCode, confirming the code requires the user token.
     */
    @Headers("Content-Type:application/json")
    @Post("User/ConfirmMobilePhoneNumber")
    ApiCall<NewsResponse> confirmMobilePhone(
            @Body PhoneConfirmRequest resultRequest, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @Post("User/FacebookCheckAndLogin")
    ApiCall<NewsResponse> facebookLogin(@Body FacebookRequest body, @Header("Authorization") String token);

    /**
     * Email login sends no token and declares no JSON Content-Type header, unlike the other login
     * calls.
     */
    @Post("User/EmailLogin")
    ApiCall<NewsResponse> emailLogin(@Body EmailLoginRequest body);

    /**
     * app_id travels in the query string alongside the token header.
     */
    @Get("User/Info")
    ApiCall<NewsResponse> getUserInfo(@Query("app_id") String appId, @Header("Authorization") String token);

    @Post("User/SendConfirmEmail")
    ApiCall<NewsResponse> sendConfirmEmail(
            @Body RequestHelper body, @Header("Authorization") String token);

    @Post("MyLocation")
    ApiCall<NewsResponse> postMyLocation(@Body FavoriteRequest body, @Header("Authorization") String token);

    /**
     * The location id goes in the query string; this delete sends no body.
     */
    @Delete("MyLocation")
    ApiCall<NewsResponse> deleteMyLocation(@Query("id") String id, @Header("Authorization") String token);

    /**
     * Only Accept is declared here; no JSON Content-Type is set for this FormRequest body.
     */
    @Post("User/Picture")
    @Headers("Accept:application/json")
    ApiCall<NewsResponse> postUserPicture(@Body FormRequest body, @Header("Authorization") String token);

    /**
     * The car is picked by carCode in the query string; there is no body.
     */
    @Delete("UserCarInfo")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> deleteCarInfo(@Query("carCode") String carCode, @Header("Authorization") String token);

    /**
     * Like postUserPicture, this sends a FormRequest body and declares only Accept.
     */
    @Headers("Accept:application/json")
    @Post("Insurance")
    ApiCall<NewsResponse> postInsurance(@Body FormRequest body, @Header("Authorization") String token);

    @Get("Insurance")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> getInsurance(@Header("Authorization") String token);

    @Post("Offer")
    ApiCall<NewsResponse> postOffer(@Body OfferRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @Post("Invoice")
    ApiCall<NewsResponse> postInvoice(@Body ReceiptRequest body, @Header("Authorization") String token);

    /**
     * The place paths end in "?" and pass the key as a query parameter rather than an
     * Authorization header.
     */
    @Get("place/details/json?")
    ApiCall<NewsResponse> getPlaceDetails(@Query("placeid") String placeId,
                                          @Query("postcode") boolean postcode,
                                          @Query("key") String apiKey);

    /**
     * latLng is sent as one string; postcode goes out as a boolean query value.
     */
    @Get("place/geocode/json?")
    ApiCall<NewsResponse> geocode(@Query("latlng") String latLng,
                                  @Query("postcode") boolean postcode,
                                  @Query("key") String apiKey);

    @Get("place/autocomplete/json?")
    ApiCall<NewsResponse> autocomplete(@Query("input") String location, @Query("key") String apiKey);

    /**
     * Same path as autocomplete, with an extra location query parameter.
     */
    @Get("place/autocomplete/json?")
    ApiCall<NewsResponse> autocompleteWithLocation(@Query("input") String location,
                                                   @Query("location") String latLng,
                                                   @Query("key") String apiKey);

    @Headers("Content-Type:application/json")
    @Post("Order/Score")
    ApiCall<NewsResponse> postOrderScore(@Body ScoreRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @Post("Event/CallAdd")
    ApiCall<NewsResponse> postCallAdd(@Body CallRecord body, @Header("Authorization") String token);

    /**
     * Freeway and Expressway return ObservableBase of ApiResponse instead of ApiCall, so they are
     * consumed by subscribing.
     */
    @Get("Freeway")
    @Headers("Content-Type:application/json")
    ObservableBase<ApiResponse<NewsResponse>> getFreeways(@Header("Authorization") String token);

    @Get("Expressway")
    @Headers("Content-Type:application/json")
    ObservableBase<ApiResponse<NewsResponse>> getExpressways(@Header("Authorization") String token);

    /**
     * lat and lng are doubles, typeId an int; brandId and carType are strings.
     */
    @Get("Vmp")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> getVmp(@Query("type_id") int typeId,
                                 @Query("lat") double lat, @Query("lng") double lng,
                                 @Query("brand_id") String brandId,
                                 @Query("car_type") String carType,
                                 @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @Post("Order")
    ApiCall<NewsResponse> postOrder(@Body OrderRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @Post("Order/Cancel")
    ApiCall<NewsResponse> postOrderCancel(@Body OrderCancelRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @Post("Order/Payment")
    ApiCall<NewsResponse> postPayment(@Body OrderPaymentRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @Post("Order/Invoice")
    ApiCall<NewsResponse> postOrderInvoice(@Body OrderInvoiceRequest body, @Header("Authorization") String token);

    @Get("OrderStatus/Last")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> getLastOrderStatus(@Header("Authorization") String token);

    // CreditCard management

    @Post("CreditCard")
    ApiCall<NewsResponse> postCreditCard(@Body CreditCardRequest body, @Header("Authorization") String token);

    /**
     * The card is picked by credit_card_id in the query string.
     */
    @Delete("CreditCard")
    ApiCall<NewsResponse> deleteCreditCard(@Query("credit_card_id") String creditCardId,
                                           @Header("Authorization") String token);

    @Get("Client")
    ApiCall<NewsResponse> getClient(@Header("Authorization") String token);

    @Post("User/DefaultPayment")
    ApiCall<NewsResponse> setDefaultPayment(@Body PaymentRequest body, @Header("Authorization") String token);

    @Headers("Content-Type:application/json")
    @Post("UserCarInfo")
    ApiCall<NewsResponse> postUserCarInfo(@Body VehicleRequest body, @Header("Authorization") String token);

    @Get("CarBrand")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> getCarBrands(@Query("car_type") String carType,
                                       @Header("Authorization") String token);

    @Get("Activity/List")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> getActivityList(@Header("Authorization") String token);

    /**
     * The token comes first here and activity_id second, the reverse of the other calls.
     */
    @Get("Activity")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> getActivity(@Header("Authorization") String token, @Query("activity_id") String activityId);

    @Headers("Content-Type:application/json")
    @Post("QuickSet")
    ApiCall<NewsResponse> postQuickSet(@Body QuickSetRequest body, @Header("Authorization") String token);

    /**
     * The quick set is picked by quickset_id in the query string.
     */
    @Delete("QuickSet")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> deleteQuickSet(@Query("quickset_id") String quicksetId,
                                         @Header("Authorization") String token);

    @Get("Order")
    @Headers("Content-Type:application/json")
    ApiCall<NewsResponse> getOrders(@Header("Authorization") String token);

    @Post("User/MobilePhoneNumber")
    ApiCall<NewsResponse> postMobilePhone(@Body MobilePhoneRequest body, @Header("Authorization") String token);

    @Post("User/Name")
    ApiCall<NewsResponse> updateUserName(@Body UserNameRequest body, @Header("Authorization") String token);
}
