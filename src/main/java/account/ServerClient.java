/*
 * Talks to the account REST service through Retrofit and turns its JSON replies into app state or
 * callback calls. loadUserData sends the profile request and passes a successful body, as a
 * string, to responseHandler as message 0. The handler parses it on its own thread and fills the
 * session, vehicle, payment, coupon, place, receipt, order-status and quick-set stores, then calls
 * pendingListener.onSuccess. The other request methods attach callbacks that turn replies and
 * failures into AccountCallback calls, or hand this client to separate callback classes. Cases 2
 * and 3 of the handler read emailListener and birthdayListener, so those fields must be set before
 * such a message is handled.
 */
package account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.GsonRetrofit;

import api.MainApi;
import app.api.AuthSession;

import client.HttpClientFactory;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.google.gson.Gson;
import com.tms.tada.R;
import com.tms.tada.login.sign_in.EmailSignInVerificationActivity;
import com.tms.tada.login.sign_up.BirthdayActivity;
import com.tms.tada.service.object.TmsPrice;

import pdf417.ServiceFactory;

import okhttp3.ResponseBody;

import invoice.CompanyInfo;
import invoice.DonationReceipt;
import invoice.DuplicateReceipt;
import invoice.PaymentViewModel;

import item.ArrowItemData;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import limit.RequestLimiter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import offer.ComboDetail;

import order.OrderStatusStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentManager2;

import paymethod.CardData;
import paymethod.CellModel;
import paymethod.PaymentOption;

import store.ComboManager;

import manager.ReceiptManager;

import request.EmailLoginRequest;
import request.FacebookLoginRequest;
import request.LoginStatusRequest;
import request.PhoneRequest;
import request.SmsRequest;

import service.ServiceInfo;

import session.AppSession;

import sms.SmsResultListener;

import app.model.Place;
import app.model.PlaceStore;

import vehicle.CarPlate;
import vehicle.CarVehicle;
import vehicle.DetailState;

/**
 * Holds only per-instance listener fields and the handler, so every request started on one
 * instance shares the same pendingListener, emailListener and birthdayListener.
 */
public final class ServerClient {

    /**
     * Result contract for checkRegistration and checkLoginStatus. onRegistered receives the Token
     * value from the reply, despite the parameter name. onNotRegistered is called when Registered
     * is false, and onError receives ready-to-show text.
     */
    public interface AccountCallback {
        void onError(String errorMessage);
        void onRegistered(String account);
        void onNotRegistered();
    }

    public interface PhoneVerifyCallback {
        void onError(String errorMessage);
        void onSuccess();
    }

    /**
     * Listener type passed by verifyPhone to ModifyPhoneCallback. Unlike AccountCallback, success
     * carries a message string.
     */
    public interface ErrorCallback {
        void onError(String errorMessage);
        void onSuccess(String message);
    }

    /**
     * Set by each loadUserData call and read later from two threads' worth of callbacks: the
     * Retrofit callback for network and HTTP errors, and handler case 0 for parse results. A
     * second load started before the first finishes redirects both results to the newer listener.
     */
    public ResultListener pendingListener;
    /**
     * Read only by handler case 2, which uses its owner activity as the Toast context on errors,
     * so it must be assigned before that message arrives.
     */
    public EmailSignInVerificationActivity.EmailSignInVerificationListener emailListener;
    /**
     * Read only by handler case 3. On both error paths its owner's loadingDialog is dismissed
     * before the Toast; on success the dialog is left for onToken to handle.
     */
    public BirthdayActivity.TokenListener birthdayListener;
    /**
     * Used for every user-facing string here: the error texts and the names of the fixed payment
     * options built in case 0.
     */
    public final Context context;
    // Handles responses posted by the request callbacks: 0 = user data, 2 = email sign-in verification, 3 = birthday sign-up
    public final Handler responseHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // Unlisted message codes match no case and fall through to return false without any
            // action.
            switch(message.what) {

                // Expects message.obj to be the raw response text posted by loadUserData. Cases 2
                // and 3 expect a JSONObject instead, so the two payload kinds must not be mixed
                // up.
                case 0: {
                    try {
                        AppSession session = AppSession.getInstance();
                        JSONObject response = new JSONObject((String) message.obj);
                        // isNull is true when Error is absent or JSON null, so a reply with no
                        // Error key counts as success and Result becomes required.
                        if (response.isNull("Error")) {
                            JSONObject result = response.getJSONObject("Result");
                            // The token is stored first so that onSuccess at the end can read it
                            // back from the session.
                            session.setToken(result.getString("token"));
                            // The user id goes straight into the public field, while name, phone,
                            // email and picture go through setters.
                            String userId = result.getString("user_id");
                            session.userId = userId;
                            JSONObject userInfo = result.getJSONObject("user_info");
                            session.setName(userInfo.getString("name"));
                            session.setPhone(userInfo.getJSONObject("phone").getString("value"));
                            // The verify flag is discarded, but getBoolean still requires the key,
                            // so a missing or non-boolean flag aborts the load into onError.
                            userInfo.getJSONObject("phone").getBoolean("verify");
                            session.setEmail(userInfo.getJSONObject("email").getString("value"));
                            userInfo.getJSONObject("email").getBoolean("verify");
                            session.setPicture(userInfo.getString("picture"));
                            // Vehicles go into the secondary PlaceStore and saved locations later
                            // go into the primary one. The quick-set section at the end looks
                            // plates up in this same store.
                            PlaceStore carStore = PlaceStore.getSecondary();
                            JSONArray carArray = result.getJSONArray("car_info");
                            for ( int idx = 0; idx < carArray.length(); ++idx ) {
                                int icon;
                                CarPlate carPlate = null;
                                JSONObject car = carArray.getJSONObject(idx);
                                String type = car.getString("type");
                                // The match is case-sensitive here, unlike the order-status
                                // section below. A Car reads wheel_drive and a Scooter reads
                                // cc_value, and each of these fields is required for its type.
                                if ( "Car".equals(type) ) {
                                    icon = R.drawable.ic_vehicle_car;
                                    carPlate = new CarVehicle(car.getString("type"), car.getString("car_code"),
                                            car.getString("plate_num"),
                                            car.getString("brand_name"), car.getString("brand_id"), car.getString("model_name")
                                            , car.getString("model_id"), car.getString("wheel_drive"), car.getString("color"), icon );
                                }

                                if ( "Scooter".equals(type) ) {
                                    icon = R.drawable.ic_vehicle_scooter;
                                    carPlate = new DetailState( car.getString("type"), car.getString("car_code"),
                                            car.getString("plate_num"), car.getString("brand_name"), car.getString("brand_id"), car.getString("model_name"),
                                            car.getString("model_id"), car.getString("cc_value"), car.getString("color"), icon );
                                }

                                carStore.addEntries(carPlate);
                            }

                            // Cards from card_info are added with the flag true, and the fixed
                            // payment options below are added with false.
                            PaymentManager2 payment = PaymentManager2.getInstance();
                            JSONArray cc_Array = result.getJSONArray("card_info");
                            for ( int idx = 0; idx < cc_Array.length(); ++idx ) {
                                JSONObject cc = cc_Array.getJSONObject(idx);
                                String uid = cc.getString("credit_card_id");
                                String cardNumber = cc.getString("card_num");
                                int type = cc.getInt("type");
                                String expirMonth = cc.getString("expiry_date");
                                int icon;
                                // The numeric card type picks only the icon. CardData still keeps
                                // the raw number; for example, type 2 gets the Mastercard icon,
                                // and an unlisted type such as 7 falls to the generic payment
                                // icon.
                                switch (type) {
                                    case 0:     // unknown
                                        icon = R.drawable.card_type_unknown;
                                        break;
                                    case 1:     // visa
                                        icon = R.drawable.card_type_visa;
                                        break;
                                    case 2:     // master
                                        icon = R.drawable.card_type_mastercard;
                                        break;
                                    case 3:     // jcb
                                        icon = R.drawable.card_type_jcb;
                                        break;
                                    case 4:     // amex
                                        icon = R.drawable.card_type_american_express;
                                        break;
                                    case 100:   // google pay
                                        icon = R.drawable.card_type_google_pay;
                                        break;
                                    case 101:   //現金支付
                                        icon = R.drawable.ic_cash_pay;
                                        break;
                                    default:
                                        icon = R.drawable.ic_payment;
                                        break;
                                }
                                CardData cd = new CardData(uid, cardNumber, type, expirMonth, icon);
                                payment.addCells(true, cd);
                            }

                            String pmName;
                            pmName = context.getResources().getString(R.string.payment_google_pay);
                            // The third argument matches the default_pay code that selects the
                            // option below: 2 for Google Pay and 4 for cash. The credit-card entry
                            // gets -1, which no default_pay branch uses.
                            PaymentOption googlePay = new PaymentOption( pmName, 100, 2,
                                    R.drawable.card_type_google_pay );

                            pmName = context.getResources().getString(R.string.credit_card_added);
                            PaymentOption creditCard = new PaymentOption(pmName, 102, -1,
                                    R.drawable.ic_payment );

                            pmName = context.getResources().getString(R.string.payment_cash_pay);
                            PaymentOption cashPay = new PaymentOption( pmName, 101, 4,
                                    R.drawable.ic_cash_pay );
                            // The options are added in the order Google Pay, cash, credit card,
                            // which differs from the order in which they are built.
                            payment.addCells(false, googlePay, cashPay, creditCard);
                            // optInt gives 0 when the key is missing, and 0 matches no branch, so
                            // no cell is selected. Example: default_pay 1 with
                            // default_credit_card_id "abc" selects the card whose id equals "abc".
                            int defaultPay = result.optInt("default_pay");
                            // This uses getString, so default_credit_card_id must be present even
                            // when default_pay is not 1. If it is missing, the whole load fails
                            // into onError.
                            String defaultCardId = result.getString("default_credit_card_id");
                            if (defaultPay == 1) {
                                for (CellModel cell : payment.getCells()) {
                                    if (cell instanceof CardData) {
                                        if (((CardData) cell).getCardId().equals(defaultCardId)) {
                                            cell.select();
                                        }
                                    }
                                }
                            } else if (defaultPay == 2) {
                                // Selection goes by payment type, not by the option object: code 2
                                // selects type 100 and code 4 selects type 101.
                                for (CellModel cell : payment.getCells()) {
                                    if (cell.getPaymentType() == 100) {
                                        cell.select();
                                    }
                                }
                            } else if (defaultPay == 4) {
                                for (CellModel cell : payment.getCells()) {
                                    if (cell.getPaymentType() == 101) {
                                        cell.select();
                                    }
                                }
                            }


                            CouponStore couponStore = CouponStore.getInstance();

                            // Offers are grouped per plate number, and each ComboDetail takes the
                            // plate from its enclosing group rather than from the offer itself.
                            JSONObject myOffer = result.getJSONObject("my_offer");
                            JSONArray available = myOffer.getJSONArray("available");
                            for (int i = 0; i < available.length(); i++) {
                                JSONObject offerInfo = available.getJSONObject(i);
                                String plan = offerInfo.getString("plate_num");
                                JSONArray offerList = offerInfo.getJSONArray("offer");
                                for (int k = 0; k < offerList.length(); ++k) {
                                    ComboDetail comboDetail = new ComboDetail(offerList.getJSONObject(k).getString("offer_id"),
                                            offerList.getJSONObject(k).getString("tms_offer_id"),
                                            plan,
                                            offerList.getJSONObject(k).getString("free_info"),
                                            offerList.getJSONObject(k).getString("client_name"),
                                            offerList.getJSONObject(k).getString("expired_date"));
                                    // The available list is created on first use and appended
                                    // directly, while unavailable offers go through
                                    // addUnavailable.
                                    if (couponStore.available == null) {
                                        couponStore.available = new ArrayList<ComboDetail>();
                                    }
                                    couponStore.available.add(comboDetail);
                                }
                            }

                            JSONArray unavailable = myOffer.getJSONArray("unavailable");
                            for (int i = 0; i < unavailable.length(); i++) {
                                JSONObject offerInfo = unavailable.getJSONObject(i);
                                String plan = offerInfo.getString("plate_num");
                                JSONArray offerArray = offerInfo.getJSONArray("offer");
                                for (int k = 0; k < offerArray.length(); ++k) {
                                    ComboDetail coupon = new ComboDetail(offerArray.getJSONObject(k).getString("offer_id"),
                                            offerArray.getJSONObject(k).getString("tms_offer_id"),
                                            plan,
                                            offerArray.getJSONObject(k).getString("free_info"),
                                            offerArray.getJSONObject(k).getString("client_name"),
                                            offerArray.getJSONObject(k).getString("expired_date"));
                                    couponStore.addUnavailable(coupon);
                                }
                            }

                            // Each saved location is mapped by Gson straight onto Place. The JSON
                            // field names must therefore match Place's field names, or those
                            // fields stay unset.
                            PlaceStore placeStore = PlaceStore.getPrimary();
                            JSONArray Array = result.getJSONArray("my_location");
                            for ( int idx = 0; idx < Array.length(); ++idx ) {
                                JSONObject place = Array.getJSONObject(idx);
                                Gson gson = new Gson();
                                Place address = (Place) gson.fromJson( place.toString(), Place.class );
                                placeStore.addPlaces(address);
                            }

                            // default_type decides which receipt is marked as the default: 1 for
                            // duplicate, 3 for company, 4 for donation; any other value marks
                            // none. The three section objects are required, but the fields inside
                            // them are read with optString and may be absent.
                            ReceiptManager invoiceManager = ReceiptManager.getInstance();
                            JSONObject invoice = result.getJSONObject("user_invoice");
                            if ( invoice != null ) {
                                int defaultType = invoice.getInt("default_type");

                                JSONObject single = invoice.getJSONObject("invoic_individual");
                                String name = context.getResources().getString(R.string.receipt_duplicate);
                                String invoiceName = single.optString("name");
                                String invoiceAddr = single.optString("address");
                                String contact = single.optString("email");
                                DuplicateReceipt duplicateReceipt = new DuplicateReceipt( name, invoiceName, invoiceAddr, contact,
                                        defaultType == 1 );

                                JSONObject company = invoice.getJSONObject("invoic_company");
                                name = context.getResources().getString(R.string.receipt_triplicate);
                                invoiceName =  company.optString("name");
                                String taxNumber =  company.optString("tax_id_number");
                                contact =  company.optString("email");
                                CompanyInfo companyReceipt = new CompanyInfo(name, invoiceName, taxNumber, contact,
                                        defaultType == 3 );

                                JSONObject donation = invoice.getJSONObject("invoic_donation");
                                name = context.getResources().getString(R.string.receipt_donation);
                                taxNumber = donation.optString("code");
                                DonationReceipt donationReceipt = new DonationReceipt(name, taxNumber,
                                        defaultType == 4);

                                invoiceManager.setInvoices(duplicateReceipt, companyReceipt, donationReceipt);
                            }

                            // order_status is optional. When it is absent, a fresh ServiceInfo
                            // with none of its fields filled is still stored, so the order-status
                            // holder is always replaced.
                            OrderStatusStore orderStore = OrderStatusStore.getInstance();
                            JSONObject status = result.optJSONObject("order_status");
                            ServiceInfo order = new ServiceInfo();
                            if (status != null) {
                                JSONObject orderInfo = status.getJSONObject("order_info");
                                String tms_order_id = orderInfo.getString("tms_order_id");
                                String tms_return_id = orderInfo.getString("tms_return_id");
                                // The estimated minutes are read from the estimated_amount key.
                                Integer estimated_minutes = orderInfo.getInt("estimated_amount");
                                String brand_name = orderInfo.getString("brand_name");
                                String model_name = orderInfo.getString("model_name");
                                String plate_num = orderInfo.getString("plate_num");
                                String car_type = orderInfo.getString("car_type");
                                car_type = orderInfo.getString("car_type");
                                // The icon defaults to the car icon, so any type other than a
                                // case-insensitive Scooter match shows as a car.
                                Integer car_type_icon = R.drawable.ic_vehicle_car;
                                if ("Car".equalsIgnoreCase(car_type)) {
                                    car_type_icon = R.drawable.ic_vehicle_car;
                                }
                                if ("Scooter".equalsIgnoreCase(car_type)) {
                                    car_type_icon = R.drawable.ic_vehicle_scooter;
                                }
                                String service_name = orderInfo.getString("service_name");
                                service_name = orderInfo.getString("service_name");

                                // The icon defaults to drag-away. Each known service name swaps in
                                // its own icon and keeps the name as is, while an unknown name
                                // keeps the drag-away icon and its received text.
                                Integer service_icon = R.drawable.ic_drag_away;
                                if ("拖吊".equals(service_name)) {
                                    service_name = "拖吊";
                                    service_icon = R.drawable.ic_drag_away;
                                }
                                if ("送油".equals(service_name)) {
                                    service_name = "送油";
                                    service_icon = R.drawable.ic_gasoline;
                                }
                                if ("接電".equals(service_name)) {
                                    service_name = "接電";
                                    service_icon = R.drawable.ic_electric;
                                }
                                if ("吊離坑洞或沙堆".equals(service_name)) {
                                    service_name = "吊離坑洞或沙堆";
                                    service_icon = R.drawable.ic_drag_out;
                                }
                                if ("送水".equals(service_name)) {
                                    service_name = "送水";
                                    service_icon = R.drawable.ic_water;
                                }
                                if ("更換備胎".equals(service_name)) {
                                    service_name = "更換備胎";
                                    service_icon = R.drawable.ic_tire;
                                }

                                // Every get call in this block requires its key. One missing key
                                // throws, and the whole load ends in onError with the earlier
                                // stores already filled.
                                String location_type = orderInfo.getString("location_type");
                                String origin_address = orderInfo.getString("origin_address");
                                Double origin_lng = orderInfo.getDouble("origin_lng");
                                Double origin_lat = orderInfo.getDouble("origin_lat");
                                String destination_address = orderInfo.getString("destination_address");
                                Double destination_lng = orderInfo.getDouble("destination_lng");
                                Double destination_lat = orderInfo.getDouble("destination_lat");
                                Boolean is_accident = orderInfo.getBoolean("is_accident");
                                Boolean is_insurance_declare = orderInfo.getBoolean("is_insurance_declare");
                                // Both item arrays are mapped by Gson onto TmsPrice types.
                                // Arrays.asList wraps them as fixed-size lists backed by those
                                // arrays.
                                Gson _freeItem = new Gson();
                                TmsPrice.FreeItem[] freeItem = (TmsPrice.FreeItem[]) _freeItem.fromJson(
                                        orderInfo.getJSONArray("free_item_list").toString(), TmsPrice.FreeItem[].class);
                                List<TmsPrice.FreeItem> freeItemList = Arrays.asList(freeItem);
                                Gson _buyItem = new Gson();
                                TmsPrice.ChargeItem[] buyItem = (TmsPrice.ChargeItem[]) _buyItem.fromJson(
                                        orderInfo.getJSONArray("item_list").toString(), TmsPrice.ChargeItem[].class);
                                List<TmsPrice.ChargeItem> chargeItemList = Arrays.asList(buyItem);
                                // Read from stores filled earlier in this same handler. The
                                // payment and invoice sections must stay ahead of the order-status
                                // section, or the order detail would see the previous state.
                                CellModel paymentMethod = payment.getSelectedCell();
                                PaymentViewModel invoiceInfo = invoiceManager.getPaymentViewModel();
                                String clientName = orderInfo.getString("client_name");
                                ServiceInfo.DetailRecord detail = new ServiceInfo.DetailRecord(tms_order_id, estimated_minutes,
                                        brand_name, model_name, plate_num, car_type_icon, service_name, service_icon, location_type,
                                        origin_address, origin_lng, origin_lat, destination_address,
                                        is_accident, is_insurance_declare, freeItemList, chargeItemList,
                                        paymentMethod, invoiceInfo, clientName );
                                // Driver, plate, timing and the display title and content come
                                // from the top level of order_status, while the trip and pricing
                                // detail comes from its nested order_info.
                                String order_id = status.getString("order_id");
                                String driver_name = status.getString("driver_name");
                                String plate_num2 = status.getString("plate_num");
                                String estimated_time = status.getString("estimated_time");
                                String titleStr = status.getString("title");
                                String content = status.getString("content");
                                Integer statusInt = status.getInt("status");
                                order.orderId = order_id;
                                order.driverName = driver_name;
                                order.plateNum = plate_num2;
                                order.estimatedTime = estimated_time;
                                order.title = titleStr;
                                order.content = content;
                                order.status = statusInt;
                                order.detail = detail;
                            }
                            orderStore.orderStatus.set(order);

                            // Each quick set links a plate and an offer by looking them up in the
                            // vehicle and coupon stores filled above, so those sections must run
                            // first. Example: plate_num "ABC-123" with offer_id "7" is kept only
                            // if that plate is a loaded vehicle and offer 7 is available for it;
                            // otherwise the entry is silently skipped.
                            ComboManager quickSetStore = ComboManager.getInstance();
                            JSONArray quickSetArray = result.getJSONArray("user_quickset");
                            if ( quickSetArray != null ) {
                                for (int k = 0; k < quickSetArray.length(); k++) {
                                        JSONObject sets = quickSetArray.getJSONObject(k);
                                        String quickSetId = sets.getString("quickset_id");
                                        String quickSetName = sets.getString("quickset_name");
                                        String plate_num = sets.getString("plate_num");
                                        String offerId = sets.getString("offer_id");
                                        CarPlate plate = carStore.findByName(plate_num);
                                        ComboDetail combo = couponStore.findAvailable(plate_num, offerId);
                                        if ( plate != null && combo != null ) {
                                            ArrowItemData item = new ArrowItemData(quickSetId, quickSetName, plate, combo);
                                            ArrowItemData[] array = {item};
                                            if (quickSetStore.combos == null)
                                                quickSetStore.combos = new ArrayList<ArrowItemData>();
                                            quickSetStore.combos.addAll(Arrays.asList(array));
                                        }
                                    }
                                }

                            // onSuccess fires only after every store is filled. A JSONException
                            // midway leaves the stores partly filled and reports through onError
                            // instead.
                            pendingListener.onSuccess(session.getToken());
                        } else {
                            // A reply that carries an Error stores nothing and passes only its
                            // Message text on.
                            JSONObject error = response.getJSONObject("Error");
                            String errorMessage = error.getString("Message");
                            pendingListener.onError(errorMessage);
                        }
                    } catch (JSONException e) {
                        // Here the raw exception text is passed on, whereas a parse failure in
                        // loadUserData's own callback uses the parser_data_error string.
                        pendingListener.onError(e.getMessage());
                    }
                    break;
                }
                case 2: {
                    try {
                        // Here the payload is already a JSONObject. The token key is capitalized
                        // as Token, unlike token in case 0.
                        JSONObject response = (JSONObject) message.obj;
                        if (response.isNull("Error")) {
                            JSONObject result = response.getJSONObject("Result");
                            String token = result.getString("Token");
                            ((EmailSignInVerificationActivity.EmailSignInVerificationListener) emailListener).onToken(token);
                        } else {
                            JSONObject error = response.getJSONObject("Error");
                            String errorMessage = error.getString("Message");
                            Toast.makeText(((EmailSignInVerificationActivity.EmailSignInVerificationListener) emailListener).owner,
                                    errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException ex) {
                        // Any parse failure, including a reply without Result or Token, is shown
                        // only as the generic server_error Toast; the listener's onToken is not
                        // called.
                        String serverError = context.getResources().getString(R.string.server_error);
                        Toast.makeText(((EmailSignInVerificationActivity.EmailSignInVerificationListener) emailListener).owner,
                                serverError, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                // Mirrors case 2 but for the birthday sign-up listener, and it also closes the
                // owner's loading dialog on both error paths.
                case 3: {
                    try {
                        JSONObject response = (JSONObject) message.obj;
                        if (response.isNull("Error")) {
                            JSONObject result = response.getJSONObject("Result");
                            String token = result.getString("Token");
                            ((BirthdayActivity.TokenListener) birthdayListener).onToken(token);
                        } else {
                            JSONObject error = response.getJSONObject("Error");
                            String errorMessage = error.getString("Message");
                            BirthdayActivity activity = ((BirthdayActivity.TokenListener) birthdayListener).owner;
                            activity.loadingDialog.dismiss();
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException ex) {
                        String serverError = context.getResources().getString(R.string.server_error);
                        BirthdayActivity activity = ((BirthdayActivity.TokenListener) birthdayListener).owner;
                        activity.loadingDialog.dismiss();
                        Toast.makeText(activity, serverError, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

            }
            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });
    /**
     * The singleton is fetched once at construction. verifyPhone and checkLoginStatus read the
     * token through this reference, while checkRegistration fetches the instance again.
     */
    public final AppSession session;
    public final RequestLimiter requestLimiter;

    /**
     * The handler field is built during construction, so it binds to the Looper of the thread
     * creating this client. All handler cases run on that thread.
     */
    public ServerClient(Context context) {
        this.context = context;
        this.session = AppSession.getInstance();
        requestLimiter = new RequestLimiter(10);
    }

    /**
     * Sends the token as a Bearer header with code as the other request argument, and returns at
     * once. The outcome arrives later through pendingListener: errors come from the Retrofit
     * callback, and success or parse errors come from handler case 0.
     */
    public void loadUserData(String token, String code, ResultListener pendingListener) {
        this.pendingListener = pendingListener;
        MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://server.example/api/v1/"), MainApi.class);
        String authorization = "Bearer " + token;
        Call<ResponseBody> rspCall = mainApi.getUserInfo(code, authorization);
        rspCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String errorMessage;
                try {
                    // Only a non-null, successful body is forwarded. The body is read to a string
                    // here on the callback thread, and the JSON is parsed on the handler's thread.
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            Message msg = new Message();
                            msg.what = 0;
                            ResponseBody newsRsp = response.body();
                            // ResponseBody.string reads and closes the stream, so the body can be
                            // consumed only this once.
                            msg.obj = newsRsp.string();
                            responseHandler.sendMessage(msg);
                        } else {
                            // Uses the HTTP reason phrase as the message, not any JSON error text.
                            errorMessage = response.message();
                            pendingListener.onError(errorMessage);
                        }
                    } else {
                        // With no body, the error body is expected to be an object Error with
                        // ErrorCode and Message. For example, ErrorCode "401" and Message
                        // "expired" become "(401)expired".
                        ResponseBody errorBody = response.errorBody();
                        String jsonText = errorBody.string();
                        JSONObject jsonObject = new JSONObject(jsonText);
                        JSONObject error = jsonObject.getJSONObject("Error");
                        String errorCode = error.getString("ErrorCode");
                        String detail = error.getString("Message");
                        errorMessage = "(" + errorCode + ")" + detail;
                        pendingListener.onError(errorMessage);
                    }
                } catch (JSONException e) {
                    requestLimiter.getClass();
                    errorMessage = context.getResources().getString(R.string.parser_data_error);
                    pendingListener.onError(errorMessage);
                } catch (IOException e) {
                    requestLimiter.getClass();
                    errorMessage = context.getResources().getString(R.string.server_error);
                    pendingListener.onError(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable ex) {
                String errorMessage;
                requestLimiter.getClass();
                // SocketTimeoutException is a subclass of IOException, so it must be tested first;
                // in the other order, timeouts would report as a connection failure.
                if (ex instanceof SocketTimeoutException) {
                    errorMessage = context.getResources().getString(R.string.server_connection_timeout);
                } else if (ex instanceof IOException) {
                    errorMessage = context.getResources().getString(R.string.server_connection_failure);
                } else {
                    errorMessage = context.getResources().getString(R.string.server_error);
                }
                pendingListener.onError(errorMessage);
            }
        });
    }

    /**
     * Unlike the ServiceFactory calls, this builds Retrofit with an explicit HttpClientFactory
     * client. The reply handling lives in EmailSignInCallback, which also receives this client.
     */
    public void signInWithEmail( String email, EmailSignInListener emailSignInListener ) {
        Retrofit.Builder builder = GsonRetrofit.builder("https://server.example/api/v1/");
        builder.client(HttpClientFactory.create());
        Retrofit retrofit = builder.build();

        EmailLoginRequest request = new EmailLoginRequest( email );
        retrofit.create(MainApi.class).emailLogin(request).enqueue(new EmailSignInCallback(this, emailSignInListener));
    }

    /**
     * The Bearer header is built from the token on the session captured at construction. A null
     * token becomes the text "Bearer null" by string concatenation.
     */
    public void verifyPhone( PhoneRequest phoneRequest, ErrorCallback modifyPhoneListener ) {
        MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://server.example/api/v1/"), MainApi.class);

        String token = "Bearer " + session.token;
        Call<ResponseBody> rspCall = mainApi.postMobilePhone( phoneRequest, token );
        rspCall.enqueue(new ModifyPhoneCallback(this, modifyPhoneListener));
    }

    /**
     * Sends no authorization header, unlike the other authenticated calls here; only the phone
     * number goes in the request body.
     */
    public void sendSmsCode(String phone, SmsResultListener smsResultlistener) {
        MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://server.example/api/v1/"), MainApi.class);
        SmsRequest phoneRequest = new SmsRequest(phone);
        Call<ResponseBody> rspCall = mainApi.sendSmsCode(phoneRequest);
        rspCall.enqueue(new PhoneVerificationCallback(this, smsResultlistener));
    }

    /**
     * Checks whether the Facebook login maps to a registered account and reports it through
     * callback. The HTTP status is checked before the body is read, so a non-2xx reply reports
     * only "error code : " plus the status.
     */
    public void checkRegistration(FacebookLoginRequest request, AccountCallback callback) {
        Retrofit.Builder builder = GsonRetrofit.builder("https://server.example/api/v1/");
        builder.client(HttpClientFactory.create());
        Retrofit retrofit = builder.build();
        MainApi mainApi = retrofit.create(MainApi.class);

        AppSession session = AppSession.getInstance();
        String token = "Bearer " + session.token;
        Call<ResponseBody> rspCall = mainApi.facebookLogin(request, token);
        rspCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if ( response.isSuccessful() ) {
                        ResponseBody errorBody = response.body();
                        String responseBody = errorBody.string();
                        JSONObject json = new JSONObject(responseBody);
                        // A 2xx reply that still carries an Error reports the HTTP status, for
                        // example "error code : 200", not the server's Message text.
                        if ( json.isNull("Error") ) {
                            JSONObject result = json.optJSONObject("Result");
                            // Registered true passes the reply's Token to onRegistered, and false
                            // calls onNotRegistered without the token.
                            boolean composed =  result.getBoolean("Registered");
                            String token = result.getString("Token");
                            if ( composed )
                                callback.onRegistered(token);
                            else
                                callback.onNotRegistered();
                        } else {
                            String errorMessage = "error code : " + response.code();
                            callback.onError(errorMessage);
                        }
                    } else {
                        callback.onError("error code : " + response.code());
                    }
                } catch (JSONException e) {
                    callback.onError(context.getResources().getString(R.string.parser_data_error));
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(context.getResources().getString(R.string.server_connection_failure));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The mapping from throwable to text is left to AuthSession, unlike the inline
                // timeout and connection checks in the other methods.
                callback.onError(AuthSession.failureMessage(context, t));
            }
        });
    }

    /**
     * Same callback contract as checkRegistration, but the body is parsed before success is
     * checked, so a non-2xx reply with a body reports the server's Message with the HTTP status,
     * for example "(400)invalid code".
     */
    public void checkLoginStatus(LoginStatusRequest request, AccountCallback callback) {
        MainApi mainApi = (MainApi) ServiceFactory.create(GsonRetrofit.builder("https://server.example/api/v1/"), MainApi.class);

        String token = "Bearer " + session.token;
        Call<ResponseBody> rspCall = mainApi.confirmMobilePhone(request, token);
        rspCall.enqueue(new Callback<ResponseBody>(){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if ( response.body() != null ) {
                        ResponseBody errorBody = response.body();
                        String responseBody = errorBody.string();
                        JSONObject json = new JSONObject(responseBody);
                        // On success, Result must exist; a 2xx reply lacking it fails into the
                        // parser_data_error path.
                        if ( response.isSuccessful() ) {
                            JSONObject result = json.getJSONObject("Result");
                            boolean registered = result.getBoolean("Registered");
                            String token = result.getString("Token");
                            if ( registered )
                                callback.onRegistered(token);
                            else
                                callback.onNotRegistered();
                        } else {
                            String error = json.getJSONObject("Error").getString("Message");
                            int code = response.code();
                            callback.onError("(" + code + ")" + error);
                        }
                    } else {
                        // With no body, the code shown comes from the JSON ErrorCode, not the HTTP
                        // status, giving the same "(code)message" shape from a different source.
                        ResponseBody errorBody = response.errorBody();
                        String jsonText = errorBody.string();
                        JSONObject jsonObject = new JSONObject(jsonText);
                        String errorCode = jsonObject.getJSONObject("Error").getString("ErrorCode");
                        String detail = jsonObject.getJSONObject("Error").getString("Message");
                        callback.onError("(" + errorCode + ")" + detail );
                    }
                } catch (JSONException e) {
                    requestLimiter.getClass();
                    String errorMessage = context.getResources().getString(R.string.parser_data_error);
                    callback.onError(errorMessage);
                } catch (IOException e) {
                    requestLimiter.getClass();
                    String errorMessage = context.getResources().getString(R.string.server_error);
                    callback.onError(errorMessage);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same classification order as loadUserData, with the timeout tested before the
                // general IOException.
                String errorMessage;
                if ( t instanceof SocketTimeoutException )
                    errorMessage = context.getResources().getString(R.string.server_connection_timeout);
                else if ( t instanceof  IOException )
                    errorMessage = context.getResources().getString(R.string.server_connection_failure);
                else
                    errorMessage = context.getResources().getString(R.string.server_error);
                callback.onError(errorMessage);
            }
        });
    }
}
