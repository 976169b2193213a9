/*
 * Wraps asynchronous HTTP calls for place search, place details, reverse geocoding and several
 * account requests, handing the parsed results to small callback interfaces. Each public method
 * gets a MainApi from ServiceFactory and enqueues a Retrofit call. All but submitLocation parse
 * the body with org.json in onResponse and return right after onSuccess, so onFailure runs only
 * when no success was reported. Map requests carry a key from string resources, while account
 * requests send the AppSession token as a Bearer header. Error texts come from the Context's
 * resources inside the callbacks.
 */
package places;

import android.content.Context;

import androidx.fragment.app.GsonRetrofit;

import com.google.android.gms.maps.model.LatLng;
import com.tms.tada.R;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import limit.RequestLimiter;

import model.AddressRecord;
import model.FreewayItem;
import model.PlaceItem;
import request.FavoriteRequest;
import pdf417.ServiceFactory;
import api.MainApi;
import session.AppSession;

public final class PlacesApiClient {
    /**
     * Receives the full prediction list; an empty list is still a success.
     */
    public interface PlaceSearchCallback {
        void onSuccess(ArrayList<PlaceItem> places);
        void onFailure(String errMessage);
    }

    /**
     * name is the formatted address, code the postcode, and lat and lng come from the place's
     * geometry.
     */
    public interface PlaceDetailCallback {
        void onSuccess(String name, String code, double lat, double lng);
        void onFailure(String errMessage);
    }

    /**
     * name is the first result's formatted address and code is its postcode.
     */
    public interface ReverseGeocodeCallback {
        void onSuccess(String name, String code);
        void onFailure(String errMessage);
    }

    /**
     * result carries the server's Result.message text.
     */
    public interface ActionCallback {
        void onSuccess(String result, String message);
        void onFailure(String errMessage);
    }

    /**
     * result is the server's Result string.
     */
    public interface StringCallback {
        void onSuccess(String result);
        void onFailure(String errMessage);
    }
    public interface SelectionListener {
    }

    /**
     * submitLocation passes this listener on to SubmitLocationHandler.
     */
    public interface ChangeListener {
        void onSuccess(String data);
        void onFailure(String message);
    }
    public List<AddressRecord> addresses;
    public List<FreewayItem> freeways;
    public final Context context;
    /**
     * The token is read when each account request is built, so a later change affects only calls
     * made after it.
     */
    public final AppSession authSession;
    public final RequestLimiter cache;

    /**
     * Takes the session singleton once at construction; the token inside it is still read per
     * request.
     */
    public PlacesApiClient(Context context) {
        this.context = context;
        this.authSession = AppSession.getInstance();
        cache= new RequestLimiter(10);
    }

    /**
     * 從 MAP8 API 以座標反查地址
     */
    public final void reverseGeocode(final LatLng latLng, final ReverseGeocodeCallback callback) {
        MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://api.map8.zone/v2/"), MainApi.class);
        // The coordinates go out as one lat,lng string concatenated from the doubles, for example
        // 25.03,121.56.
        mainApi.geocode(latLng.latitude + "," + latLng.longitude, true, context.getString(R.string.map8_api_key)).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String errMessage = "";
                try{

                    if(response.body()!=null) {
                        // string() reads the whole body once; an I/O error here is reported as the
                        // server error message.
                        JSONObject jsonObjResult = new JSONObject(response.body().string());
                        if (response.isSuccessful()){
                            JSONArray results = jsonObjResult.getJSONArray("results");
                            if (results.length()>0){
                                // Only the first result is used, and each of these keys must be
                                // present, otherwise getString throws JSONException and the parser
                                // error message is reported.
                                final String name = results.getJSONObject(0).getString("formatted_address");
                                final String city = results.getJSONObject(0).getString("city");
                                final String town = results.getJSONObject(0).getString("town");
                                final String code = results.getJSONObject(0).getString("postcode");
                                callback.onSuccess(name, code);
                                return;
                            }
                            // With an empty results array, the response's status field becomes the
                            // failure message.
                            errMessage = jsonObjResult.getString("status");
                        }else{
                            errMessage = "無法取得地址";
                        }
                    }else{
                        errMessage = "查詢地址失敗";
                    }

                }catch(JSONException jex){
                    cache.getClass();
                    errMessage = context.getResources().getString(R.string.parser_data_error);
                }catch(IOException ex){
                    cache.getClass();
                    errMessage = context.getResources().getString(R.string.server_error);
                }
                // Every path that did not return after onSuccess ends here, including caught
                // exceptions, each with its own errMessage.
                callback.onFailure(errMessage);
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                String errMessage = "";

                // SocketTimeoutException is an IOException, so it must be tested before the
                // general IOException branch to get the timeout message.
                if ((t instanceof SocketTimeoutException)){
                    errMessage = context.getResources().getString(R.string.server_connection_timeout);
                }else if ((t instanceof IOException)){
                    errMessage = context.getResources().getString(R.string.server_connection_failure);
                }else{
                    errMessage = context.getResources().getString(R.string.server_error);
                }
                callback.onFailure(errMessage);
            }
        });
    }

    /**
     * 從 MAP8 API 取得地點列表
     */
    public final void searchPlaces(final String query, final LatLng latLng, final PlaceSearchCallback callback) {
        MainApi mapApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://api.map8.zone/v2/"), MainApi.class);

        // A null latLng selects the autocomplete call that takes no coordinates; both branches
        // handle responses the same way.
        if(latLng!=null) {
            mapApi.autocompleteWithLocation(query, latLng.latitude + "," + latLng.longitude,context.getString(R.string.map8_api_key)).enqueue(new Callback<ResponseBody>() {
                @Override
                public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ArrayList<PlaceItem> list = new ArrayList<>();
                    String errMessage = "";
                    try {
                        if (response.body() != null) {
                            JSONObject jsonObjResult = new JSONObject(response.body().string());

                            if (response.isSuccessful()) {
                                final JSONArray predictions = jsonObjResult.getJSONArray("predictions");
                                // Every prediction needs place_id, name, city and town; one
                                // missing key fails the whole search through JSONException, and no
                                // partial list is delivered.
                                for (int i = 0; i < predictions.length(); i++) {
                                    JSONObject placeData = predictions.getJSONObject(i);
                                    PlaceItem place = new PlaceItem(placeData.getString("place_id"), placeData.getString("name"),
                                            placeData.getString("city"), placeData.getString("town"));
                                    list.add(place);
                                }
                                callback.onSuccess(list);
                                return;
                            } else {
                                // The HTTP code in parentheses is prefixed to Error.Message, so a
                                // 400 reply reads (400) followed by the message text.
                                errMessage = jsonObjResult.getJSONObject("Error").getString("Message");
                                errMessage = "(" + response.code() + ")" + errMessage;
                            }
                        } else {
                            // Without a body, the HTTP status message is used with the same code
                            // prefix.
                            errMessage = "(" + response.code() + ")" + response.message();
                        }
                    } catch (JSONException jex) {
                        cache.getClass();
                        errMessage = context.getResources().getString(R.string.parser_data_error);
                    } catch (IOException ex) {
                        cache.getClass();
                        errMessage = context.getResources().getString(R.string.server_error);
                    }
                    callback.onFailure(errMessage);
                }

                @Override
                public final void onFailure(Call<ResponseBody> call, Throwable t) {
                    String errMessage = "";

                    // Same order as in reverseGeocode: timeout first, then other I/O failures,
                    // then anything else.
                    if ((t instanceof SocketTimeoutException)) {
                        errMessage = context.getResources().getString(R.string.server_connection_timeout);
                    } else if ((t instanceof IOException)) {
                        errMessage = context.getResources().getString(R.string.server_connection_failure);
                    } else {
                        errMessage = context.getResources().getString(R.string.server_error);
                    }
                    callback.onFailure(errMessage);
                }
            });
        }else{
            mapApi.autocomplete(query,context.getString(R.string.map8_api_key)).enqueue(new Callback<ResponseBody>() {
                @Override
                public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ArrayList<PlaceItem> list = new ArrayList<>();
                    String errMessage = "";
                    try {
                        if (response.body() != null) {
                            JSONObject jsonObjResult = new JSONObject(response.body().string());

                            if (response.isSuccessful()) {
                                final JSONArray predictions = jsonObjResult.getJSONArray("predictions");
                                // Same per-prediction parsing as the branch with coordinates, with
                                // the same all-or-nothing result.
                                for (int i = 0; i < predictions.length(); i++) {
                                    JSONObject placeData = predictions.getJSONObject(i);
                                    PlaceItem place = new PlaceItem(placeData.getString("place_id"), placeData.getString("name"),
                                            placeData.getString("city"), placeData.getString("town"));
                                    list.add(place);
                                }
                                callback.onSuccess(list);
                                return;
                            } else {
                                errMessage = jsonObjResult.getJSONObject("Error").getString("Message");
                                errMessage = "(" + response.code() + ")" + errMessage;
                            }
                        } else {
                            errMessage = "(" + response.code() + ")" + response.message();
                        }
                    } catch (JSONException jex) {
                        cache.getClass();
                        errMessage = context.getResources().getString(R.string.parser_data_error);
                    } catch (IOException ex) {
                        cache.getClass();
                        errMessage = context.getResources().getString(R.string.server_error);
                    }
                    callback.onFailure(errMessage);
                }

                @Override
                public final void onFailure(Call<ResponseBody> call, Throwable t) {
                    String errMessage = "";

                    if ((t instanceof SocketTimeoutException)) {
                        errMessage = context.getResources().getString(R.string.server_connection_timeout);
                    } else if ((t instanceof IOException)) {
                        errMessage = context.getResources().getString(R.string.server_connection_failure);
                    } else {
                        errMessage = context.getResources().getString(R.string.server_error);
                    }
                    callback.onFailure(errMessage);
                }
            });
        }
    }

    /**
     * 從 MAP8 API 取得地點資料（含經緯度）
     */
    public final void fetchPlaceDetails(final String placeId, final PlaceDetailCallback callback){
        MainApi mapApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://api.map8.zone/v2/"), MainApi.class);
        mapApi.getPlaceDetails(placeId, true, context.getString(R.string.map8_api_key)).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String errMessage = "";
                try{
                    if(response.body()!=null) {
                        JSONObject jsonObjResult = new JSONObject(response.body().string());

                        if (response.isSuccessful() ){
                            // Details come from result: formatted_address, postcode, and
                            // geometry.location lat and lng. A missing key or non-numeric
                            // coordinate ends in the parser error message.
                            final JSONObject result = jsonObjResult.getJSONObject("result");
                            final String name = result.getString("formatted_address");
                            final String city = result.getString("city");
                            final String town = result.getString("town");
                            final String code = result.getString("postcode");
                            final double lat = result.getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                            final double lng = result.getJSONObject("geometry").getJSONObject("location").getDouble("lng");
                            callback.onSuccess(name, code, lat, lng);
                            return;
                        }else{
                            errMessage = jsonObjResult.getJSONObject("Error").getString("Message");
                            errMessage = "(" + response.code() + ")" + errMessage;
                        }

                    }else{
                        errMessage = "(" + response.code() + ")" + response.message();
                    }
                }catch(JSONException jex){
                    cache.getClass();
                    errMessage = context.getResources().getString(R.string.parser_data_error);
                }catch(IOException ex){
                    cache.getClass();
                    errMessage = context.getResources().getString(R.string.server_error);
                }
                callback.onFailure(errMessage);
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                cache.getClass();
                String errMessage = "";

                // Timeout is tested before IOException because it is a subclass of it.
                if ((t instanceof SocketTimeoutException)){
                    errMessage = context.getResources().getString(R.string.server_connection_timeout);
                }else if ((t instanceof IOException)){
                    errMessage = context.getResources().getString(R.string.server_connection_failure);
                }else{
                    errMessage = context.getResources().getString(R.string.server_error);
                }
                callback.onFailure(errMessage);
            }
        });
    }

    public final void requestText(final String base64Image, final StringCallback callback){
        MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://api.service.example/api/v1/"), MainApi.class);

        // Sends base64Image with the Bearer token through deleteMyLocation and reports the Result
        // string on success.
        mainApi.deleteMyLocation(base64Image, "Bearer " + this.authSession.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String errMessage = "";
                try{
                    if(response.body()!=null) {
                        JSONObject jsonObjResult = new JSONObject(response.body().string());

                        if (response.isSuccessful() ){
                            final String result = jsonObjResult.getString("Result");
                            callback.onSuccess(result);
                            return;
                        }else{
                            errMessage = jsonObjResult.getJSONObject("Error").getString("Message");
                            errMessage = "(" + response.code() + ")" + errMessage;
                        }

                    }else{
                        // Retrofit leaves body() null for non-2xx responses, so server errors are
                        // read here from errorBody as (ErrorCode) followed by Message. A parse or
                        // read failure here maps to the same parser and server messages.
                        JSONObject jsonObjResult = new JSONObject(response.errorBody().string());
                        String errCode = jsonObjResult.getJSONObject("Error").getString("ErrorCode");
                        errMessage = jsonObjResult.getJSONObject("Error").getString("Message");
                        errMessage = "("+errCode+")" + errMessage;
                    }
                }catch(JSONException jex){
                    cache.getClass();
                    errMessage = context.getResources().getString(R.string.parser_data_error);
                }catch(IOException ex){
                    cache.getClass();
                    errMessage = context.getResources().getString(R.string.server_error);
                }
                callback.onFailure(errMessage);
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                cache.getClass();
                String errMessage = "";

                if ((t instanceof SocketTimeoutException)){
                    errMessage = context.getResources().getString(R.string.server_connection_timeout);
                }else if ((t instanceof IOException)){
                    errMessage = context.getResources().getString(R.string.server_connection_failure);
                }else{
                    errMessage = context.getResources().getString(R.string.server_error);
                }
                callback.onFailure(errMessage);
            }
        });
    }

    public final void submitReport(final FavoriteRequest info, final ActionCallback callback){
        MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://api.service.example/api/v1/"), MainApi.class);

        // Posts info with the Bearer token; on success the first callback argument is
        // Result.message.
        mainApi.postMyLocation(info, "Bearer " + this.authSession.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String errMessage = "";
                try{

                    if(response.body()!=null) {
                        JSONObject jsonObjResult = new JSONObject(response.body().string());

                        if (response.isSuccessful() ){
                            errMessage = jsonObjResult.getJSONObject("Result").getString("message");
                            String orderNo = jsonObjResult.getJSONObject("Result").getString("");
                            callback.onSuccess(errMessage, orderNo);
                            return;
                        }else{
                            errMessage = jsonObjResult.getJSONObject("Error").getString("Message");
                            errMessage = "(" + response.code() + ")" + errMessage;
                        }
                    }else{
                        // Same error-body format as requestText: the server's ErrorCode in
                        // parentheses, then Message.
                        JSONObject jsonObjResult = new JSONObject(response.errorBody().string());
                        String errCode = jsonObjResult.getJSONObject("Error").getString("ErrorCode");
                        errMessage = jsonObjResult.getJSONObject("Error").getString("Message");
                        errMessage = "("+errCode+")" + errMessage;
                    }
                }catch(JSONException jex){
                    cache.getClass();
                    errMessage = context.getResources().getString(R.string.parser_data_error);
                }catch(IOException ex){
                    cache.getClass();
                    errMessage = context.getResources().getString(R.string.server_error);
                }
                callback.onFailure(errMessage);
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable t) {
                cache.getClass();
                String errMessage = "";

                // Same failure mapping as the other requests, with timeout tested before
                // IOException.
                if ((t instanceof SocketTimeoutException)){
                    errMessage = context.getResources().getString(R.string.server_connection_timeout);
                }else if ((t instanceof IOException)){
                    errMessage = context.getResources().getString(R.string.server_connection_failure);
                }else{
                    errMessage = context.getResources().getString(R.string.server_error);
                }
                callback.onFailure(errMessage);
            }
        });
    }

    /**
     * 沒有座標時以 (0, 0) 送出
     */
    public final void submitLocation(int type, LatLng homeLatLng, String name, String orderId, ChangeListener callback){
        MainApi mapApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://api.service.example/api/v1/"), MainApi.class);
        if(homeLatLng==null) homeLatLng = new LatLng(0d, 0d);
        // Response handling is left to SubmitLocationHandler, which gets this client and the
        // listener. The arguments go in the order type, latitude, longitude, name, orderId, then
        // the Bearer header.
        mapApi.getVmp(type, homeLatLng.latitude, homeLatLng.longitude,name,orderId,"Bearer " + this.authSession.token).enqueue(new SubmitLocationHandler(this,callback));
    }

}
