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

    /** A refused check carries no body, so the listener gets the HTTP status as its message. */
    @Test
    public void refusedCheckReportsHttpStatus() throws Exception {
        Object result = query(new CouponQueryRequest("9", "X", "ABC-1234", "A123456789", "王小明", "1990-01-01"));
        assertEquals("404", result);
    }
}
