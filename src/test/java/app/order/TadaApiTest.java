/*
 * Robolectric tests of TadaApi's scsService. A price estimate and a cancel-fee request are
 * enqueued with the app's own PriceCallback and TabPriceCallback, and whatever the listener
 * receives is stored in one shared slot. Each test idles the main looper until that slot fills,
 * then checks its value.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tms.tada.service.object.TmsPrice;

import geo.LocationData;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import request.MatchRequest;
import request.ServiceRequest;

import session.AppSession;

import stubserver.BackendServer;

/** Price estimates and cancel fees through TadaApi's billing service and its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class TadaApiTest {
    /**
     * Holds what the listener got: a message String on failure, or a TmsPrice or Integer on
     * success. It stays null until a callback runs.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private final TadaApi api;

    /**
     * The server is started before TadaApi is built, once for each test instance.
     */
    public TadaApiTest() {
        BackendServer.start();
        api = new TadaApi(RuntimeEnvironment.getApplication());
    }

    /**
     * Up to 200 looper idles 50 ms apart. If no callback arrives within about ten seconds it
     * returns null, and the caller's check then fails.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return outcome.get();
    }

    @Test
    public void estimateComesBackAsSessionPrice() throws Exception {
        ServiceRequest request = new ServiceRequest("U0", "王小明", "0912000555", "ABC-1234",
                new LocationData("台北101", 25.033968, 121.564468), "送油", "4", "0", "", "", null, null);
        api.scsService.getPreBill(request).enqueue(new PriceCallback(api, AppSession.getInstance(),
                new TadaApi.PriceListener() {
                    @Override
                    public void onFailure(String msg) {
                        outcome.set(msg);
                    }

                    @Override
                    public void onSuccess(TmsPrice data) {
                        outcome.set(data);
                    }
                }));
        TmsPrice price = (TmsPrice) await();
        assertEquals(Integer.valueOf(800), price.getPrice());
        // PriceCallback also keeps the estimate in AppSession, and it is the same instance the
        // listener received.
        assertSame(price, AppSession.getInstance().getTmsPrice());
    }

    /** A cancel-fee reply whose flag is false is a failure carrying the server's message. */
    @Test
    public void cancelFeeForUnknownOrderFails() throws Exception {
        api.scsService.getCancel(new MatchRequest("nope")).enqueue(new TabPriceCallback(api, new TadaApi.CartTag() {
            @Override
            public void onFailure(String msg) {
                outcome.set(msg);
            }

            @Override
            public void onSuccess(int price) {
                outcome.set(price);
            }
        }));
        // The failure value must equal the server's message text exactly.
        assertEquals("查無進行中的案件", await());
    }
}
