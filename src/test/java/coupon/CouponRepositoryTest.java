/*
 * Checks coupons against BackendServer through CouponRepository's api, with OfferCallback and
 * CouponInfoCallback passing the outcome to listeners. Every listener writes into one shared
 * outcome slot. query starts the server, enqueues an offer-detail request and polls the main
 * looper until a listener fills the slot or about ten seconds pass. The last test chains a car
 * registration, a coupon check and an offer post. Its final wait relies on the slot still holding
 * the offer from the check.
 */
package coupon;

import static api.TestAccounts.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.GsonRetrofit;

import api.MainApi;

import car.VehicleRequest;

import java.util.concurrent.atomic.AtomicReference;

import offer.CouponQueryRequest;
import offer.OfferRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pdf417.ServiceFactory;

import query.CouponQueryResponse;

import session.AppSession;

import stubserver.BackendServer;

/** Coupon checks and adds go through CouponRepository and the coupon callbacks to the listeners. */
@RunWith(RobolectricTestRunner.class)
public class CouponRepositoryTest {
    /**
     * Holds a CouponQueryResponse from showOffer or a message String from showError or the info
     * listener; tests tell them apart by casting. JUnit builds a new instance for each test, so it
     * starts as null each time.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private final CouponRepository.OfferListener listener = new CouponRepository.OfferListener() {
        @Override
        public void showOffer(CouponQueryResponse response) {
            outcome.set(response);
        }

        @Override
        public void showError(String message) {
            outcome.set(message);
        }
    };

    /**
     * Polls at most 200 rounds of idling the main looper and sleeping 50 ms, about 10 seconds.
     * Callbacks queued on the main looper only run when it is idled, so without the idle call the
     * loop would just time out. Returns null if no listener was called.
     */
    private Object query(CouponQueryRequest request) throws InterruptedException {
        BackendServer.start();
        CouponRepository repository = new CouponRepository(RuntimeEnvironment.getApplication());
        repository.api.getOfferDetail(request).enqueue(new OfferCallback(repository, listener));
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return outcome.get();
    }

    @Test
    public void validCouponComesBackWithShopAndItems() throws Exception {
        Object result = query(new CouponQueryRequest("0", "D01", "ABC-1234", "1HGCM82633A004352", null, null, null, null, null));
        CouponQueryResponse offer = (CouponQueryResponse) result;
        assertEquals("S101", offer.getShopId());
        assertEquals("拖吊", offer.getItems().get(0).getName());
        assertEquals("100公里內免費", offer.getItems().get(0).getValue());
    }

    /** A refused check is a 200 reply whose flag is false; its message goes to showError. */
    @Test
    public void refusedCouponShowsServerMessage() throws Exception {
        // The VIN "TOO-SHORT" has 9 characters, so the server refuses it and query returns the
        // message String rather than a response.
        Object result = query(new CouponQueryRequest("0", "D01", "ABC-1234", "TOO-SHORT", null, null, null, null, null));
        assertEquals("車身號碼需為 17 碼", result);
    }

    /** A checked coupon is stored on the user's car; the new offer id reaches the info listener. */
    @Test
    public void checkedCouponIsAddedToCar() throws Exception {
        signUp("0912000444");
        String token = "Bearer " + AppSession.getInstance().token;
        MainApi api = ServiceFactory.create(GsonRetrofit.builder("https://service.example/api/v1/"), MainApi.class);
        // execute() runs synchronously, so the car with plate ABC-1234 exists on the user before
        // the coupon is checked for that plate.
        api.postUserCarInfo(new VehicleRequest("Car", "ABC-1234", "101", "4WD", 0, "白"), token).execute();
        CouponQueryResponse offer = (CouponQueryResponse) query(
                new CouponQueryRequest("0", "D01", "ABC-1234", "1HGCM82633A004352", null, null, null, null, null));

        CouponRepository repository = new CouponRepository(RuntimeEnvironment.getApplication());
        // The offer is built from the checked response's shop id, expiry date and uuid. The token
        // comes from repository.store, not AppSession.
        OfferRequest request = new OfferRequest(offer.getShopId(), offer.getExpiryDate(), "ABC-1234", "D01", "", offer.getUuid());
        api.postOffer(request, "Bearer " + repository.store.token).enqueue(new CouponInfoCallback(repository,
                new CouponRepository.CouponInfoListener() {
                    @Override
                    public void onSuccess(String offerId) {
                        outcome.set("added " + offerId);
                    }

                    @Override
                    public void onError(String message) {
                        outcome.set(message);
                    }
                }));
        // outcome still holds the offer object left by query, so the wait compares by identity
        // against it instead of null. It ends when either listener replaces it.
        for (int i = 0; i < 200 && outcome.get() == offer; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Offer ids from the server begin with OF; an error message from onError makes this
        // assertion fail.
        assertTrue(((String) outcome.get()).startsWith("added OF"));
    }
}
