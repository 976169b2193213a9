/*
 * Process-wide holder for order lists; getInstance creates one shared instance on its first call,
 * without locking.
 */
package app.order2;

import java.util.List;

public final class OrderHolder {
    public static OrderHolder instance;
    public static OrderHolder backupInstance;

    public List pendingOrders;
    public List orders;

    public static OrderHolder getInstance() {
        if (instance == null){
            instance = new OrderHolder();
        }
        return instance;
    }
}
