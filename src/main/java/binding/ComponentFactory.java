package binding;

import android.content.ComponentName;

import clock.Clock;
import factory.InstanceFactory;
import provider.ValueProvider;
import scheduling.SchedulerConfig;
import scheduling.SchedulingService;
import scheduling.WorkTracker;
import service.RemoteService;

public final class ComponentFactory implements InstanceFactory {
    public final Object lock;
    public final Object aProvider;
    public final Object bProvider;
    public final Object componentName;
    public final Object cProvider;

    @Override
    public final Object get() {
        // Only the first constructor fits this path. Each of the first four fields must hold a
        // ValueProvider.
        Clock firstClock = (Clock) ((ValueProvider) this.lock).get();
        Clock secondClock = (Clock) ((ValueProvider) this.aProvider).get();
        SchedulerConfig config = (SchedulerConfig) ((ValueProvider) this.bProvider).get();
        WorkTracker tracker = (WorkTracker) ((ValueProvider) this.componentName).get();
        // The fifth is handed over as the provider itself, not its value.
        ValueProvider provider = (ValueProvider) this.cProvider;

        // A new service is built on every call; nothing is cached.
        SchedulingService r = new SchedulingService(firstClock, secondClock, config, tracker, provider);

        return r;
    }

    public ComponentFactory(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.lock = obj;
        this.aProvider = obj2;
        this.bProvider = obj3;
        this.componentName = obj4;
        this.cProvider = obj5;
    }

    /**
     * These fields hold plain objects, not providers, and cProvider stays null.
     */
    public ComponentFactory(RemoteService remoteService, SessionCallback callback, ComponentName name) {
        this.lock = new Object();
        this.aProvider = remoteService;
        this.bProvider = callback;
        this.componentName = name;
        this.cProvider = null;
    }
}
