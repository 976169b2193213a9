package mapview;

import android.Manifest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import com.tms.tada.map.LocationViewActivity;

/**
 * Once the map page has loaded, asks for the location permission (request 1000); the screen's
 * onRequestPermissionsResult starts the location updates when it is granted.
 */
public final class MapWebViewClient extends WebViewClient {

    private final LocationViewActivity activity;

    public MapWebViewClient(LocationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
    }
}
