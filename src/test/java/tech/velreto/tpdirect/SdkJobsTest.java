/*
 * Runs the payment SDK's public entry points (TPDSetup, TPDCard.getPrime,
 * TPDGooglePay.isReadyToPay and TPDAPIHelper.fetchGooglePayPrime) against BackendServer. It checks
 * what lands in shared preferences and in callbacks. setUp clears the static TPDSetup and
 * DeviceQuotaManager instances and the Google Pay readiness flag, and every test builds a
 * TPDSetup, directly or through cardPrime, before using the SDK. Results arrive asynchronously, so
 * await idles the main looper until a supplier gives a non-null value.
 */
package tech.velreto.tpdirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.wallet.PaymentsClient;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.quota.DeviceQuotaManager;
import stubserver.BackendServer;
import tech.velreto.tpdirect.api.TPDAPIHelper;
import tech.velreto.tpdirect.api.TPDCard;
import tech.velreto.tpdirect.api.TPDGooglePay;
import tech.velreto.tpdirect.api.TPDMerchant;
import tech.velreto.tpdirect.api.TPDServerType;
import tech.velreto.tpdirect.api.TPDSetup;

/** The SDK's jobs from their public entries against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    private Context context;

    @Before
    public void setUp() {
        BackendServer.start();
        // Nulling these statics keeps a setup or quota manager from an earlier test from being
        // reused in this one.
        TPDSetup.instance = null;
        DeviceQuotaManager.instance = null;
        // Readiness starts false here; googlePayIsNotReadyUnlessSetAndNeedsAuthMethods switches it
        // on itself.
        PaymentsClient.setReadyToPay(false);
        context = RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where AsyncTask results arrive) until the value is there. */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // Sleeps before idling so work on background threads has time to post to the looper. 200
        // rounds of 50 ms cap the wait at about 10 seconds, after which null is returned.
        for (int i = 0; i < 200 && value.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    /** Sets up the SDK, then asks for a card prime; gives "prime ..." or the failure message. */
    static String cardPrime(Context context, String appKey, String number, String month, String ccv) throws Exception {
        // A setup is built on every call, so calls within one test can use different app keys, as
        // the empty-key case does.
        new TPDSetup(13374, context, appKey, TPDServerType.Sandbox);
        AtomicReference<String> result = new AtomicReference<>();
        TPDCard card = new TPDCard(context, new StringBuffer(number), new StringBuffer(month),
                new StringBuffer("39"), new StringBuffer(ccv));
        // Both callbacks write the same slot; a success is prefixed "prime " so it can be told
        // from a failure message.
        card.successCallback = prime -> result.set("prime " + prime);
        card.failureCallback = message -> result.set(message);
        card.getPrime();
        return await(result::get);
    }

    @Test
    public void setupStoresSettingsAndDeviceIdFromServer() throws Exception {
        new TPDSetup(4321, context, "app_key_1", TPDServerType.Sandbox);
        SharedPreferences settings = context.getSharedPreferences("tech.velreto.tpdirect", 0);
        assertEquals(4321, settings.getInt("TPD_APP_ID", 0));
        assertEquals("app_key_1", TPDSetup.getAppKey());
        assertEquals(TPDServerType.Sandbox, TPDSetup.getServerType());
        // Setup must store a device id of V014 followed by 60 letters or digits.
        assertTrue(settings.getString("TPD_RBA_DEVICE_ID", "").matches("V014[A-Za-z0-9]{60}"));

        SharedPreferences rba = context.getSharedPreferences("tech.velreto.CDMerchantRBA", 0);
        // The RBA device id arrives asynchronously, so the wait maps an id not yet starting with
        // VE to null and one that does to "set".
        String deviceId = await(() -> rba.getString("DDCA_DEVICE_ID", "").startsWith("VE") ? "set" : null);
        assertEquals("set", deviceId);
        assertEquals("100", rba.getString("DDCA_QUOTA_MAX", ""));
    }

    @Test
    public void cardPrimeForValidCardAndErrorsFromServer() throws Exception {
        // Month 7 with an empty CCV still gets a prime. The later cases fail on a bad card number,
        // a two-digit CCV and an empty app key, each message coming through failureCallback.
        assertTrue(cardPrime(context, "app_key_1", "4242424242424242", "7", "").startsWith("prime pr_"));
        assertEquals("Invalid card number", cardPrime(context, "app_key_1", "4242424242424241", "12", "123"));
        assertEquals("Invalid CCV", cardPrime(context, "app_key_1", "4242424242424242", "12", "12"));
        assertEquals("Unauthorized app key", cardPrime(context, "", "4242424242424242", "12", "123"));
    }

    @Test
    public void hostWhoseKeyMatchesNoPinIsRefused() throws Exception {
        BackendServer server = BackendServer.start();
        // serveOwnPin(false) makes the server's pin list not match its certificate; the finally
        // block restores it so later tests are not refused.
        server.serveOwnPin(false);
        try {
            // 1005, the local connection failure, carries the pinning failure
            String failure = cardPrime(context, "app_key_1", "4242424242424242", "12", "123");
            // The failure text is the assertion message, so a mismatch shows what actually came
            // back.
            assertTrue(failure, failure.startsWith("Local connection exception (exception message: {Certificate pinning failure"));
        } finally {
            server.serveOwnPin(true);
        }
    }

    @Test
    public void googlePayIsNotReadyUnlessSetAndNeedsAuthMethods() throws Exception {
        new TPDSetup(13374, context, "app_key_1", TPDServerType.Sandbox);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TPDMerchant merchant = new TPDMerchant();
        // Only card types are set at first. The third check empties authMethods, which alone turns
        // readiness false while the client is ready.
        merchant.cardTypes = new TPDCard.CardType[] {TPDCard.CardType.Visa, TPDCard.CardType.JCB};
        TPDGooglePay googlePay = new TPDGooglePay(activity, merchant, null);
        AtomicReference<Boolean> ready = new AtomicReference<>();

        googlePay.isReadyToPay(ready::set);
        assertFalse(await(ready::get));

        PaymentsClient.setReadyToPay(true);
        // Clearing the slot before each call makes await wait for the new answer rather than
        // return the previous one.
        ready.set(null);
        googlePay.isReadyToPay(ready::set);
        assertTrue(await(ready::get));

        merchant.authMethods = new TPDCard.AuthMethod[0];
        ready.set(null);
        googlePay.isReadyToPay(ready::set);
        assertFalse(await(ready::get));
    }

    @Test
    public void googlePayPrimeFromToken() throws Exception {
        new TPDSetup(13374, context, "app_key_1", TPDServerType.Sandbox);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TPDGooglePay googlePay = new TPDGooglePay(activity, new TPDMerchant(), null);
        AtomicReference<String> result = new AtomicReference<>();
        googlePay.getPrimeSuccessCallback = prime -> result.set("prime " + prime);
        googlePay.getPrimeFailureCallback = result::set;
        // The token is JSON whose signedMessage is itself a JSON string holding encryptedMessage,
        // ephemeralPublicKey and tag, hence the double escaping.
        String token = "{\"signature\":\"sig\",\"protocolVersion\":\"ECv2\",\"signedMessage\":"
                + "\"{\\\"encryptedMessage\\\":\\\"em\\\",\\\"ephemeralPublicKey\\\":\\\"pk\\\",\\\"tag\\\":\\\"tg\\\"}\"}";

        TPDAPIHelper.fetchGooglePayPrime(context, 13374, "app_key_1", token, googlePay);
        assertTrue(await(result::get).startsWith("prime pr_"));

        result.set(null);
        // A token holding only a signature fails the format check. result is read with no await,
        // so this failure must be delivered before fetchGooglePayPrime returns.
        TPDAPIHelper.fetchGooglePayPrime(context, 13374, "app_key_1", "{\"signature\":\"sig\"}", googlePay);
        assertEquals("Parameter Wrong Format", result.get());
    }
}
