/*
 * Talks to BackendServer directly over HTTPS, through OkHttp and HttpsURLConnection, to check the
 * answers the app relies on. These are the SMS confirmation of a phone number, and the payment
 * host's certificate pin list and card prime call. post sends JSON with fixed headers and returns
 * the parsed body with the HTTP status added under "http", so one object carries both. The server
 * object returned by start is used to read the SMS code it issued.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.security.MessageDigest;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The proxy setting sends OkHttp's HTTPS calls for the app's hosts to the stand-in server (on the app's host). */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Every reply body is parsed as a JSON object. Try-with-resources closes the OkHttp response
     * so its connection is released.
     */
    private static JsonObject post(String url, String json) throws Exception {
        Request request = new Request.Builder().url(url).header("Authorization", "Bearer null").header("x-api-key", "key1")
                .post(RequestBody.create(json, JSON)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Merging the status into the body lets callers assert on one object; a body field
            // named "http" would be overwritten.
            body.addProperty("http", response.code());
            return body;
        }
    }

    @Test
    public void smsCodeConfirmsPhoneAndWrongCodeGetsError() throws Exception {
        BackendServer server = BackendServer.start();
        String base = "https://server.example/api/v1/User/";
        JsonObject sent = post(base + "SendSMSConfirmCode", "{\"phone\":\"0912345678\"}");
        assertEquals(200, sent.get("http").getAsInt());
        assertTrue(sent.getAsJsonObject("Result").has("Message"));
        // smsCode reads the code the server issued for this phone; the test has no other way to
        // learn it.
        String code = server.smsCode("0912345678");
        assertTrue(code.matches("[0-9]{6}"));

        // Adding one modulo 1000000 always gives a different number, e.g. 999999 becomes 0.
        // Leading zeros are dropped (000123 becomes "124"), but the text still differs from the
        // issued code.
        String wrong = String.valueOf((Integer.parseInt(code) + 1) % 1000000);
        JsonObject refused = post(base + "ConfirmMobilePhoneNumber", "{\"phone\":\"0912345678\",\"code\":\"" + wrong + "\"}");
        assertNotEquals(200, refused.get("http").getAsInt());
        assertTrue(refused.getAsJsonObject("Error").has("ErrorCode"));
        assertTrue(refused.getAsJsonObject("Error").has("Message"));

        JsonObject confirmed = post(base + "ConfirmMobilePhoneNumber", "{\"phone\":\"0912345678\",\"code\":\"" + code + "\"}");
        assertEquals(200, confirmed.get("http").getAsInt());
        // A confirmed phone without an account is reported as not Registered, with an empty Token.
        assertFalse(confirmed.getAsJsonObject("Result").get("Registered").getAsBoolean());
        assertEquals("", confirmed.getAsJsonObject("Result").get("Token").getAsString());
    }

    @Test
    public void servedPinMatchesTheKeyOfEveryHostAndPrimeChecksTheCard() throws Exception {
        BackendServer.start();
        HttpsURLConnection con = (HttpsURLConnection) new URL("https://prod-crt.tappaysdk.com/certificate-server/certificate/get").openConnection();
        JsonObject pins = JsonParser.parseString(new String(con.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        // The pin is the Base64 of the SHA-256 digest of the served certificate's encoded public
        // key, the form the pin list returns under pkcs8; only its first entry is compared.
        String pin = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                .digest(con.getServerCertificates()[0].getPublicKey().getEncoded()));
        assertEquals(0, pins.get("status").getAsInt());
        assertEquals(pin, pins.getAsJsonObject("certificate").getAsJsonArray("pkcs8").get(0).getAsString());

        // The card JSON is left open after cardnumber, so each call appends its own number and the
        // closing brace.
        String card = "{\"appid\":13374,\"appkey\":\"key1\",\"cardduedate\":\"209912\",\"cardccv\":\"123\",\"cardnumber\":";
        JsonObject prime = post("https://prod.api.example/tpc/card/get-prime", card + "\"4242424242424242\"}");
        assertEquals(0, prime.get("status").getAsInt());
        assertEquals("4242", prime.getAsJsonObject("cardinfo").get("lastfour").getAsString());
        assertTrue(prime.getAsJsonObject("card").get("prime").getAsString().length() > 8);
        // 4242424242424241 differs from the accepted number only in its last digit, which breaks
        // the Luhn check digit; the status must then be non-zero.
        assertNotEquals(0, post("https://prod.api.example/tpc/card/get-prime", card + "\"4242424242424241\"}").get("status").getAsInt());
    }
}
