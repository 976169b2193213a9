/*
 * Calls PlacesApiClient's place search, place details, reverse geocoding, favourite and
 * repair-shop requests against BackendServer. The server is started in the constructor, which
 * JUnit runs for every test. Each callback writes its answer, or a "failed: " message, into the
 * shared outcome slot. await polls until the slot is filled and then empties it, so one test can
 * make several calls in a row. Tests that need a user sign up with their own phone number; the
 * last puts a token the server rejects into the session.
 */
package places;

import static api.TestAccounts.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import model.PlaceItem;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import request.FavoriteRequest;

import session.AppSession;

import stubserver.BackendServer;

/** Map search, reverse geocoding, favourites and repair shops through PlacesApiClient. */
@RunWith(RobolectricTestRunner.class)
public class PlacesApiClientTest {
    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private final PlacesApiClient client;

    public PlacesApiClientTest() {
        BackendServer.start();
        client = new PlacesApiClient(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles the main looper and sleeps 50 ms up to 200 times, about 10 seconds. getAndSet(null)
     * empties the slot, so the next await waits for a new answer instead of returning this one.
     * Returns null on timeout.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return outcome.getAndSet(null);
    }

    /**
     * Shared by both reverse-geocode tests; joining name and code with "|" lets a single string
     * comparison cover address and postcode.
     */
    private final PlacesApiClient.ReverseGeocodeCallback geocodeCallback = new PlacesApiClient.ReverseGeocodeCallback() {
        @Override
        public void onSuccess(String name, String code) {
            outcome.set(name + "|" + code);
        }

        @Override
        public void onFailure(String errMessage) {
            outcome.set("failed: " + errMessage);
        }
    };

    @Test
    public void searchFindsPlaceThenDetailsGiveItsPosition() throws Exception {
        client.searchPlaces("台北101", new LatLng(25.03, 121.56), new PlacesApiClient.PlaceSearchCallback() {
            @Override
            public void onSuccess(ArrayList<PlaceItem> places) {
                outcome.set(places);
            }

            @Override
            public void onFailure(String errMessage) {
                outcome.set(errMessage);
            }
        });
        // A failure stores a String, which this cast rejects, so an error ends the test at once.
        @SuppressWarnings("unchecked") List<PlaceItem> places = (List<PlaceItem>) await();
        assertFalse(places.isEmpty());
        assertEquals("台北101", places.get(0).title);
        assertEquals("台北市", places.get(0).firstDetail);

        // The place id from the search result keys the details call. Its answer joins name,
        // postcode, latitude and longitude, e.g. "...|110|25.033968|121.564468".
        client.fetchPlaceDetails(places.get(0).placeId, new PlacesApiClient.PlaceDetailCallback() {
            @Override
            public void onSuccess(String name, String code, double lat, double lng) {
                outcome.set(name + "|" + code + "|" + lat + "|" + lng);
            }

            @Override
            public void onFailure(String errMessage) {
                outcome.set(errMessage);
            }
        });
        assertEquals("台北市信義區信義路五段7號|110|25.033968|121.564468", await());
    }

    @Test
    public void reverseGeocodeGivesAddressAndPostcode() throws Exception {
        client.reverseGeocode(new LatLng(25.0339, 121.5645), geocodeCallback);
        assertEquals("台北市信義區信義路五段7號|110", await());
    }

    /** With no result the map service's status is what the user sees. */
    @Test
    public void reverseGeocodeWithoutResultShowsStatus() throws Exception {
        client.reverseGeocode(new LatLng(0, 0), geocodeCallback);
        // The expected text is only the callback's "failed: " prefix plus the bare status, so
        // nothing is added to the status on its way to onFailure.
        assertEquals("failed: ZERO_RESULTS", await());
    }

    /**
     * On success only the id of the created favourite is kept, so the test can pass it on to
     * requestText.
     */
    private final PlacesApiClient.ActionCallback addCallback = new PlacesApiClient.ActionCallback() {
        @Override
        public void onSuccess(String message, String id) {
            outcome.set(id);
        }

        @Override
        public void onFailure(String errMessage) {
            outcome.set("failed: " + errMessage);
        }
    };

    @Test
    public void favouriteAddedThenRemoved() throws Exception {
        signUp("0912000222");
        client.submitReport(new FavoriteRequest("家", "台北市信義區信義路五段7號", 25.03, 121.56), addCallback);
        String id = (String) await();
        assertFalse(id.startsWith("failed"));

        // requestText is given the new favourite's id; any answer without the "failed" prefix
        // counts as success.
        client.requestText(id, new PlacesApiClient.StringCallback() {
            @Override
            public void onSuccess(String result) {
                outcome.set(result);
            }

            @Override
            public void onFailure(String errMessage) {
                outcome.set("failed: " + errMessage);
            }
        });
        assertFalse(((String) await()).startsWith("failed"));
    }

    @Test
    public void repairShopsReachTheMapPageAsJson() throws Exception {
        signUp("0912000333");
        // The listener receives JSON text that must parse as an array. A non-empty name on its
        // first shop shows the list holds at least one shop.
        client.submitLocation(2, null, "", "Car", new PlacesApiClient.ChangeListener() {
            @Override
            public void onSuccess(String data) {
                outcome.set(data);
            }

            @Override
            public void onFailure(String message) {
                outcome.set("failed: " + message);
            }
        });
        JSONArray shops = new JSONArray((String) await());
        assertFalse(shops.getJSONObject(0).getString("name").isEmpty());
    }

    /** Without a valid token the server refuses, and its ErrorCode and Message reach the screen. */
    @Test
    public void favouriteWithoutSignInShowsServerError() throws Exception {
        // The token is set directly, so the server answers 401 without any sign-up. The expected
        // text shows the format: the code in parentheses, then the message, after the callback's
        // "failed: " prefix.
        AppSession.getInstance().setToken("stale");
        client.submitReport(new FavoriteRequest("家", "台北市", 25.03, 121.56), addCallback);
        assertEquals("failed: (401)登入逾時，請重新登入", await());
    }
}
