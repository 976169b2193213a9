/*
 * Handles the Retrofit result of submitting an order. On success it reads order_id, tms_order_id
 * and estimated_time from the JSON "Result" and gathers price, vehicle, service, location, payment
 * and coupon choices from the AppSession singleton into a ServiceInfo.DetailRecord. It then stores
 * a new ServiceInfo with status 1 in the session before calling the listener's onSuccess. Error
 * responses become "(code)message" strings for onFailure, as do transport, parse and read
 * failures. The session must already hold a price, vehicle, service and origin, since they are
 * read without null checks.
 */
package app.order;

import okhttp3.ResponseBody;

import com.tms.tada.R;
import com.tms.tada.service.object.TmsPrice;

import geo.NamedLocation;

import offer.ComboDetail;

import service.ServiceInfo;

import paymethod.CellModel;

import invoice.PaymentViewModel;

import session.AppSession;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubmitOrderCallback implements Callback<ResponseBody> {
    public final TadaApi presenter;
    public final TadaApi.ResultListener callback;

    public SubmitOrderCallback(TadaApi api, TadaApi.ResultListener listener) {
        this.presenter = api;
        this.callback = listener;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable error) {
        String errorMessage = null;

        // SocketTimeoutException is an IOException, so this order keeps timeouts from being
        // reported as connection failures.
        if (error instanceof SocketTimeoutException) {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_connection_timeout);
        } else if (error instanceof IOException) {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_connection_failure);
        } else {
            errorMessage = this.presenter.context.getResources().getString(R.string.server_error);
        }

        this.callback.onFailure(errorMessage);
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = null;
        ResponseBody errorBody = null;
        ResponseBody responseData = null;
        String resultCode = null;
        String resultMessage = null;
        String errorMessage = null;

        try {
            body = response.body();
            errorBody = response.errorBody();

            if (body != null) {
                responseData = body;
                JSONObject resultJson = new JSONObject(responseData.string());

                if (response.isSuccessful()) {
                    final AppSession session = AppSession.getInstance();
                    // getString throws JSONException if any of the three keys is missing. That
                    // sends the response to the parser-error message and leaves the session
                    // unchanged.
                    String order_id = resultJson.getJSONObject("Result").getString("order_id");
                    String tms_order_id = resultJson.getJSONObject("Result").getString("tms_order_id");
                    String estimated_time = resultJson.getJSONObject("Result").getString("estimated_time");

                    final ServiceInfo info = new ServiceInfo();

                    session.getTmsPrice().getPriceId();
                    // Price and vehicle values come from the selections held in the session, not
                    // from the server reply.
                    Integer price = session.getTmsPrice().getPrice();
                    String plate = session.getVehicle().plate;

                    String brand = session.getVehicle().brandName;
                    String model = session.getVehicle().modelName;
                    String color = session.getVehicle().type;

                    String category = session.getVehicle().type;

                    // The category is derived case-insensitively from the vehicle type: "car"
                    // gives 1 and "SCOOTER" gives 2. Any other value stays 0 and falls to the
                    // default car drawable.
                    int vehicleCategory = 0;
                    Integer vehicleImage = 0;

                    if ("Car".equalsIgnoreCase(category)) {
                        vehicleCategory = 1;
                    }

                    if ("Scooter".equalsIgnoreCase(category)) {
                        vehicleCategory = 2;
                    }

                    switch (vehicleCategory) {
                        case 1:
                            vehicleImage = R.drawable.ic_vehicle_car;
                            break;
                        case 2:
                            vehicleImage = R.drawable.ic_vehicle_scooter;
                            break;
                        case 3:
                            vehicleImage = R.drawable.ic_vehicle_truck;
                            break;
                        default:
                            vehicleImage = R.drawable.ic_vehicle_car;
                            break;
                    }

                    String mainServiceName = session.getService().name;
                    String subServiceName = session.getService().name;
                    Integer subServiceIcon = null;
                    String from = null;
                    String to = null;

                    // Towing is the default item type (0)
                    int itemType = 0;
                    if ("拖吊".equals(subServiceName)) {
                    }

                    // Sub-service names are matched exactly against fixed strings, and each match
                    // overwrites itemType. For example, the name "送水" ends with 4 and the water
                    // icon.
                    if ("送油".equals(subServiceName)) {
                        itemType = 1;
                    }

                    if ("接電".equals(subServiceName)) {
                        itemType = 2;
                    }

                    if ("吊離坑洞或沙堆".equals(subServiceName)) {
                        itemType = 3;
                    }

                    if ("送水".equals(subServiceName)) {
                        itemType = 4;
                    }

                    if ("更換備胎".equals(subServiceName)) {
                        itemType = 5;
                    }

                    // Each itemType from 0 to 5 selects one icon. A name that matches none keeps 0
                    // and gets the towing icon.
                    switch (itemType) {
                        case 0:
                            subServiceIcon = R.drawable.ic_drag_away;
                            break;
                        case 1:
                            subServiceIcon = R.drawable.ic_gasoline;
                            break;
                        case 2:
                            subServiceIcon = R.drawable.ic_electric;
                            break;
                        case 3:
                            subServiceIcon = R.drawable.ic_drag_out;
                            break;
                        case 4:
                            subServiceIcon = R.drawable.ic_water;
                            break;
                        case 5:
                            subServiceIcon = R.drawable.ic_tire;
                            break;
                        default:
                            subServiceIcon = R.drawable.ic_close_black;
                    }

                    // from holds the place type rendered with String.valueOf, while to is the
                    // origin's name.
                    from = String.valueOf(session.getPlaceType());
                    to = session.getOrigin().name;
                    NamedLocation location = session.getOrigin();
                    Double lat = location.latitude;
                    Double lng = session.getOrigin().longitude;
                    // With no destination the record gets the literal text "null" as its
                    // description, and the coordinates default to 0.0.
                    String dest_desc = session.getDestination() == null ? "null" : session.getDestination().name;
                    double dest_lat = session.getDestination() == null ? 0.0 : session.getDestination().latitude;
                    double dest_lng = session.getDestination() == null ? 0.0 : session.getDestination().longitude;
                    // rent and drive are always opposites, both taken from the selected service's
                    // isRent.
                    boolean rent = session.getService().isRent();
                    boolean drive = !session.getService().isRent();
                    List<TmsPrice.FreeItem> freeItems = session.getTmsPrice().getFreeItems();
                    List<TmsPrice.ChargeItem> chargeItems = session.getTmsPrice().getChargeItems();
                    // The card, payment view and coupon are read from the session holders at this
                    // moment. A null coupon leaves comboName null.
                    CellModel cellModel = session.selectedCard.get();
                    PaymentViewModel paymentViewModel = session.paymentView.get();
                    ComboDetail combo = session.selectedCoupon.get();
                    String comboName = combo == null ? null : combo.name;

                    // Longitude is passed before latitude here, so the constructor's parameter
                    // order must be followed when changing this call.
                    final ServiceInfo.DetailRecord detailRecord = new ServiceInfo.DetailRecord(
                            tms_order_id
                            , price
                            , brand
                            , model
                            , plate
                            , vehicleImage
                            , mainServiceName
                            , subServiceIcon
                            , from
                            , to
                            , lng
                            , lat
                            , dest_desc
                            , rent
                            , drive
                            , freeItems
                            , chargeItems
                            , cellModel
                            , paymentViewModel
                            , comboName);

                    // Driver and plate stay null until a status response fills them in. Status 1
                    // and the fixed title, which says a technician is being arranged, mark the
                    // order as waiting.
                    info.orderId = order_id;
                    info.driverName = null;
                    info.plateNum = null;
                    info.estimatedTime = estimated_time;
                    info.title = "正在為您安排技師中...";
                    info.content = "";
                    info.status = 1;
                    info.detail = detailRecord;
                    // The ServiceInfo is stored only after every field is set, so the listener's
                    // onSuccess finds the finished order in the session.
                    session.serviceInfo.set(info);

                    this.callback.onSuccess();

                } else {
                    // The error details of a failed request are read from the error body
                    JSONObject errorJson = new JSONObject(errorBody.string());
                    // Here the code is the server's Error.ErrorCode, so
                    // {"Error":{"ErrorCode":"E2","Message":"m"}} gives "(E2)m".
                    resultCode = errorJson.getJSONObject("Error").getString("ErrorCode");
                    resultMessage = errorJson.getJSONObject("Error").getString("Message");
                    errorMessage = "(" + resultCode + ")" + resultMessage;
                    this.callback.onFailure(errorMessage);
                }
            } else {
                responseData = errorBody;
                JSONObject resultJson = new JSONObject(responseData.string());
                // In this branch resultCode holds Error.Message and resultMessage holds the HTTP
                // status. The formatted text is still "(status)message", so 404 with Message
                // "none" gives "(404)none".
                resultCode = resultJson.getJSONObject("Error").getString("Message");
                resultMessage = "" + response.code();
                errorMessage = "(" + resultMessage + ")" + resultCode;
                this.callback.onFailure(errorMessage);
            }
        } catch (JSONException err) {
            // A missing key or malformed JSON in any branch ends here with the parser message and
            // no change to the session.
            errorMessage = this.presenter.context.getResources().getString(R.string.parser_data_error);
            this.callback.onFailure(errorMessage);
        } catch (IOException err) {
            // Errors reading either body stream are shown as a generic server error.
            errorMessage = this.presenter.context.getResources().getString(R.string.server_error);
            this.callback.onFailure(errorMessage);
        }
    }
}
