package coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import offer.CouponQueryRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import query.CouponQueryResponse;

import stubserver.BackendServer;

/** Coupon checks go through CouponRepository's BillApi and OfferCallback to the listener. */
@RunWith(RobolectricTestRunner.class)
public class CouponRepositoryTest {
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
        Object result = query(new CouponQueryRequest("0", "D01", "ABC-1234", "TOO-SHORT", null, null, null, null, null));
        assertEquals("車身號碼需為 17 碼", result);
    }
}
