/*
 * Robolectric tests that build MainApi the way the app does, through ServiceFactory and
 * GsonRetrofit, and send real calls to a BackendServer. They then check the JSON envelope: a
 * Result object on success, and an Error object in errorBody when the call is refused. The SMS
 * code is read back from the server, so phone confirmation runs end to end.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.GsonRetrofit;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pdf417.ServiceFactory;

import request.LoginStatusRequest;
import request.SmsRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stubserver.BackendServer;

/** MainApi, built the way the app builds it, reaches the back end and reads its envelope. */
@RunWith(RobolectricTestRunner.class)
public class MainApiTest {
    private static final String PHONE = "0912000111";

    /**
     * Field initializers run in order for each new test instance, so the server is started before
     * api is built.
     */
    private final BackendServer server = BackendServer.start();
    private final MainApi api = ServiceFactory.create(GsonRetrofit.builder("https://server.example/api/v1/"), MainApi.class);

    /** Enqueues the call like the app and waits for its callback. */
    private static Response<ResponseBody> enqueue(Call<ResponseBody> call) throws InterruptedException {
        // Holds either the Response or the Throwable; null means no callback has run yet.
        AtomicReference<Object> result = new AtomicReference<>();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                result.set(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                result.set(t);
            }
        });
        // Polls up to 200 times with 50 ms sleeps, about ten seconds in all. It idles the main
        // looper each time because Retrofit on Android delivers callbacks there.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A transport failure becomes a test failure that carries its cause. On a timeout result
        // is still null, and null is returned.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") Response<ResponseBody> response = (Response<ResponseBody>) result.get();
        return response;
    }

    @Test
    public void smsCodeSentThenConfirmedForNewPhone() throws Exception {
        Response<ResponseBody> sent = enqueue(api.sendSmsCode(new SmsRequest(PHONE)));
        assertEquals(200, sent.code());
        // Nothing is asserted here, but getJSONObject and getString throw JSONException if Result
        // or Message is missing.
        new JSONObject(sent.body().string()).getJSONObject("Result").getString("Message");
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        Response<ResponseBody> confirmed = enqueue(api.confirmMobilePhone(new LoginStatusRequest(PHONE, code), "Bearer null"));
        JSONObject result = new JSONObject(confirmed.body().string()).getJSONObject("Result");
        assertFalse(result.getBoolean("Registered"));
        // A phone that has no account yet gets Registered false and an empty Token.
        assertEquals("", result.getString("Token"));
    }

    /** A refused call has no body; the callbacks read ErrorCode and Message from errorBody. */
    @Test
    public void wrongCodeComesBackInErrorBody() throws Exception {
        enqueue(api.sendSmsCode(new SmsRequest(PHONE)));
        // "x" serves as a wrong code, so the confirmation is refused.
        Response<ResponseBody> refused = enqueue(api.confirmMobilePhone(new LoginStatusRequest(PHONE, "x"), "Bearer null"));
        assertFalse(refused.isSuccessful());
        assertNull(refused.body());
        JSONObject error = new JSONObject(refused.errorBody().string()).getJSONObject("Error");
        assertFalse(error.getString("ErrorCode").isEmpty());
        assertFalse(error.getString("Message").isEmpty());
    }
}
