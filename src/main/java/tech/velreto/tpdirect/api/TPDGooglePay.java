/*
 * Builds Google Pay request JSON from the merchant and consumer settings, checks whether the
 * device can pay, and routes the result of the prime request to the caller's callbacks.
 * getCardPaymentMethod builds the shared card section. isReadyToPay sends that section on its own,
 * while createPaymentDataRequest adds tokenization, price, merchant and consumer details. The
 * Wallet environment is fixed at construction from the server type stored by TPDSetup.
 * onTaskSuccess and onTaskFailure act only for GetGooglePayPrime and log any other API.
 */
package tech.velreto.tpdirect.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.tms.tada.R;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.velreto.tpdirect.callback.TPDGooglePayGetPrimeSuccessCallback;
import tech.velreto.tpdirect.callback.TPDGooglePayListener;
import tech.velreto.tpdirect.callback.dto.TPDCardInfoDto;
import tech.velreto.tpdirect.callback.dto.TPDMerchantReferenceInfoDto;
import tech.velreto.tpdirect.exception.TPDGooglePayException;
import tech.velreto.tpdirect.model.TPDTaskListener;
import tech.velreto.tpdirect.utils.SDKLog;

/**
 * The TPDGooglePay performs the Google Pay readiness check and handles the Google Pay prime result.
 */
public class TPDGooglePay implements TPDTaskListener {
    public TPDConsumer consumer;
    public TPDMerchant merchant;
    /**
     * Stays at the test environment if the constructor returns early; otherwise it is set from the
     * stored server type.
     */
    public int environment = WalletConstants.ENVIRONMENT_TEST;
    public Context context;
    public Activity activity;
    public String id;
    /**
     * Both callbacks are optional; the task handlers null-check them and drop the outcome when one
     * is unset.
     */
    public TPDGooglePayGetPrimeSuccessCallback getPrimeSuccessCallback;
    public TPDGetPrimeFailureCallback getPrimeFailureCallback;
    /**
     * Replaced with a new client on every isReadyToPay call.
     */
    public PaymentsClient paymentsClient;

    /**
     * Construct a TPDGooglePay object
     *
     * @param activity the current activity
     * @param merchant the merchant object
     * @param consumer the consumer object
     */
    public TPDGooglePay(Activity activity, TPDMerchant merchant, TPDConsumer consumer) {
        // On a null activity or merchant the constructor only logs and returns, leaving every
        // field except environment null; a null consumer is accepted here.
        if (activity == null || merchant == null) {
            Log.e("TPDGooglePay", "Incomplete parameters for TPDGooglePay constructor.");
            return;
        }
        this.merchant = merchant;
        this.consumer = consumer;
        // getServerType reads TPDSetup's stored context, so a context must already be stored there
        // before this line runs; Production maps to the production Wallet environment and anything
        // else to test.
        this.environment = TPDSetup.getServerType().equals(TPDServerType.Production) ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        // Stores the application context in TPDSetup and creates its instance if none exists yet.
        TPDSetup.getInstance(context);
    }

    /**
     * Pull out the available card types from the merchant object.
     *
     * @return JSONObject card payment method.
     */
    public final JSONObject getCardPaymentMethod() throws JSONException, TPDGooglePayException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONArray networks = new JSONArray();
        TPDCard.CardType[] cardTypes = merchant.cardTypes;
        Set<String> googleCardTypes = new HashSet<>();
        // Each card type value is mapped to a Google network name; for example values {2, 2, 4}
        // give VISA once plus AMEX, because the set drops duplicates, and values outside 1 to 4
        // add nothing.
        for (int i = 0; i < cardTypes.length; i++) {
            switch (cardTypes[i].value) {
                case 2:
                    googleCardTypes.add("VISA");
                    break;
                case 3:
                    googleCardTypes.add("MASTERCARD");
                    break;
                case 4:
                    googleCardTypes.add("AMEX");
                    break;
                case 1:
                    googleCardTypes.add("JCB");
                    break;
            }
        }

        // HashSet iteration order is unspecified, so the order of networks in the JSON need not
        // follow the order of cardTypes.
        for (String googleCardType : googleCardTypes) {
            networks.put(googleCardType);
        }

        TPDCard.AuthMethod[] authMethods = merchant.authMethods;
        // Auth method values are copied in array order; with the merchant's default this is the
        // value of PanOnly, then that of Cryptogram3DS.
        if (authMethods != null && authMethods.length > 0) {
            JSONArray authentications = new JSONArray();
            for (int i = 0, l = authMethods.length; i < l; i++) {
                authentications.put(authMethods[i].value);
            }
            cardPaymentMethod.put("parameters",
                    new JSONObject()
                            .put("allowedAuthMethods", authentications)
                            .put("allowedCardNetworks", networks));
        } else {
            // A null or empty authMethods array stops the build; isReadyToPay turns this into a
            // false readiness result, while createPaymentDataRequest passes the exception on to
            // its caller.
            throw new TPDGooglePayException();
        }
        return cardPaymentMethod;
    }

    /**
     * Create a PaymentDataRequest object.
     *
     * @param transactionInfo the transaction info.
     * @return PaymentDataRequest.
     */
    public final PaymentDataRequest createPaymentDataRequest(TransactionInfo transactionInfo)
            throws JSONException, TPDGooglePayException {
        // Starts from the same card section used by the readiness check, then adds the
        // tokenization spec to it.
        JSONObject cardPaymentMethod = getCardPaymentMethod();

        // Tokenization specification for the payment gateway
        JSONObject tokenizationSpec = new JSONObject();
        tokenizationSpec.put("type", "PAYMENT_GATEWAY");
        // The gateway name is read from a string resource through the stored context; the gateway
        // merchant id is a fixed literal.
        tokenizationSpec.put(
                "parameters",
                new JSONObject()
                        .put("gateway", context.getString(R.string.gateway_processor_name))
                        .put("gatewayMerchantId", "tappay"));

        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpec);

        // Create PaymentDataRequest object.
        JSONObject paymentDataRequestJson = new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);

        // Add the allow card payment methods.
        paymentDataRequestJson.put("allowedPaymentMethods",
                new JSONArray().put(cardPaymentMethod));

        // Add the transaction info.
        JSONObject transactionInfoJson = new JSONObject();
        transactionInfoJson.put("totalPrice", transactionInfo.getTotalPrice());
        String totalPriceStatus;
        // Status codes map by value: 1 gives NOT_CURRENTLY_KNOWN, 2 gives ESTIMATED, and 3 or any
        // other value falls through to FINAL, so an unrecognised status is sent as final.
        switch (transactionInfo.getTotalPriceStatus()) {
            case 1:
                totalPriceStatus = "NOT_CURRENTLY_KNOWN";
                break;
            case 2:
                totalPriceStatus = "ESTIMATED";
                break;
            case 3:
            default:
                totalPriceStatus = "FINAL";
        }
        transactionInfoJson.put("totalPriceStatus", totalPriceStatus);
        transactionInfoJson.put("currencyCode", transactionInfo.getCurrencyCode());
        paymentDataRequestJson.put("transactionInfo", transactionInfoJson);

        // Add the merchant info.
        paymentDataRequestJson.put("merchantInfo",
                new JSONObject().put("merchantName", merchant.merchantName));

        // Add the consumer information.
        paymentDataRequestJson.put("emailRequired", consumer.emailRequired);
        // The phone flag is sent only inside the shipping address parameters, so asking for a
        // phone also turns on shipping address collection; when phoneRequired is false neither key
        // is added.
        if (consumer.phoneRequired) {
            paymentDataRequestJson.put("shippingAddressRequired", true);
            paymentDataRequestJson.put("shippingAddressParameters",
                    new JSONObject().put("phoneNumberRequired", consumer.phoneRequired));
        }

        // The assembled JSON is handed to the Wallet library as a string to build the request
        // object.
        PaymentDataRequest request =
                PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
        return request;
    }

    /**
     * Check if the Google Pay api is ready to pay.
     *
     * @param listener the TPDGooglePayListener.
     */
    public final void isReadyToPay(TPDGooglePayListener listener) {
        // Without a listener there is nowhere to report the result, so the check is skipped after
        // a warning.
        if (listener == null) {
            Log.w("TPDGooglePay", "Need to add TPDGooglePayListener for checking Networks");
            return;
        }
        try {
            JSONObject isReadyToPayJson = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);

            isReadyToPayJson.put("allowedPaymentMethods",
                    new JSONArray().put(getCardPaymentMethod()));

            IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(
                    isReadyToPayJson.toString());
            // The client uses the activity and the environment chosen in the constructor; the
            // answer arrives later through the task, not as a return value.
            paymentsClient =
                    Wallet.getPaymentsClient(
                            activity,
                            new Wallet.WalletOptions.Builder().setEnvironment(environment).build());
            Task<Boolean> task =
                    paymentsClient.isReadyToPay(request);
            //set a callback to receive Boolean value.
            task.addOnCompleteListener(new IsReadyToPayCompleteListener(listener));

        } catch (TPDGooglePayException e) {
            e.getMessage();
            // Any failure while building the request, including missing auth methods, is reported
            // at once as not ready.
            listener.onReadyToPay(false);
        } catch (Exception e) {
            listener.onReadyToPay(false);
        }
    }

    @Override
    public final void onTaskSuccess(JSONObject response, TPDAPIHelper.TPDAPI tpdApi) {
        // Only the prime request is handled here; results for other APIs are logged and otherwise
        // ignored.
        switch (tpdApi) {
            case GetGooglePayPrime:
                try {
                    // prime and card_info are required, so getString or getJSONObject throws
                    // JSONException when either is missing, which goes to the failure branch;
                    // merchant_reference_info is read with optJSONObject and may be absent.
                    String googlePayPrime = response.getString("prime");

                    TPDCardInfoDto cardInfoDto = TPDCardInfoDto.fromJson(response.getJSONObject("card_info"));
                    TPDMerchantReferenceInfoDto merchantReferenceInfoDto = TPDMerchantReferenceInfoDto.fromJson(response.optJSONObject("merchant_reference_info"));
                    if (getPrimeSuccessCallback != null) {
                        // The success callback receives only the prime string.
                        getPrimeSuccessCallback.onGooglePayPrimeSuccess(googlePayPrime);
                    }
                } catch (JSONException e) {
                    if (getPrimeFailureCallback != null) {
                        // Parse failures report the fixed text Unknown Error rather than the
                        // exception message.
                        getPrimeFailureCallback.onPrimeFailure("Unknown Error");
                    }
                }
                break;
            default:
                SDKLog.log("TPDGooglePay", "Wrong tpdApi:" + tpdApi);
        }
    }

    @Override
    public final void onTaskFailure(int status, String message, TPDAPIHelper.TPDAPI tpdApi) {
        switch (tpdApi) {
            case GetGooglePayPrime:
                if (getPrimeFailureCallback != null) {
                    // The server's message is passed through; the status code is not forwarded.
                    getPrimeFailureCallback.onPrimeFailure(message);
                }
                break;
            default:
                SDKLog.log("TPDGooglePay", "Wrong tpdApi:" + tpdApi);
        }
    }
}
