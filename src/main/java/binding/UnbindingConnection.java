package binding;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class UnbindingConnection extends BaseServiceConnection {
    public final Context context;
    public UnbindingConnection(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onClientConnected(ComponentName name, BaseServiceConnection.ServiceClient client) {
        // A RemoteException is swallowed, so the unbind below always runs.
        try {
            client.service.initialize();
        } catch (RemoteException e) {
            // ignored; the connection is released below either way
        }
        // The binding lasts for a single initialize attempt, and the client is released as soon as
        // it connects.
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
