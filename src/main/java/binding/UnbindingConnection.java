/*
 * Binds to a custom tabs service only to warm it up, then unbinds itself from the given context at
 * once, so the binding lasts for just that one call.
 */
package binding;

import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class UnbindingConnection extends CustomTabsServiceConnection {
    public final Context context;
    public UnbindingConnection(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // warmup swallows a RemoteException, so the unbind below always runs.
        client.warmup(0);
        context.unbindService(this);
    }

    /**
     * Nothing to release here, since the connection already unbinds itself once connected.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
