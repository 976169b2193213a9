package order;

import androidx.databinding.ObservableField;

import service.ServiceInfo;

/**
 * Publishes the user's current case; AppSession.serviceInfo is this same field. It starts with an
 * empty ServiceInfo (no case).
 */
public final class OrderStatusStore {
    private static OrderStatusStore instance;

    public final ObservableField<ServiceInfo> orderStatus = new ObservableField<>(new ServiceInfo());

    public static OrderStatusStore getInstance() {
        if (instance == null) {
            instance = new OrderStatusStore();
        }
        return instance;
    }
}
