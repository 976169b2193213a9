/*
 * Builds an SQLiteEventStore on each get() call from five injected values: four providers resolved
 * at that moment and a fifth passed on still as a provider. The same five fields can instead hold
 * a custom tabs service, its callback and component name when the second constructor is used,
 * which puts a new object in the first field and leaves the last null.
 */
package binding;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class ComponentFactory implements Factory {
    public final Object lock;
    public final Object aProvider;
    public final Object bProvider;
    public final Object componentName;
    public final Object cProvider;

    @Override
    public final Object get() {
        // Only the first constructor fits this path. Each of the first four fields must hold a
        // Provider.
        Clock firstClock = (Clock) ((Provider) this.lock).get();
        Clock secondClock = (Clock) ((Provider) this.aProvider).get();
        Object config = ((Provider) this.bProvider).get();
        Object tracker = ((Provider) this.componentName).get();
        // The fifth value goes to the store as the provider itself, not as a resolved value.
        Provider provider = (Provider) this.cProvider;

        // A new store is made on every call, and nothing is cached in this factory.
        SQLiteEventStore r = SQLiteEventStore_Factory.newInstance(firstClock, secondClock, config, tracker, provider);

        return r;
    }

    public ComponentFactory(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.lock = obj;
        this.aProvider = obj2;
        this.bProvider = obj3;
        this.componentName = obj4;
        this.cProvider = obj5;
    }

    public ComponentFactory(ICustomTabsService remoteService, ICustomTabsCallback callback, ComponentName name) {
        this.lock = new Object();
        this.aProvider = remoteService;
        this.bProvider = callback;
        this.componentName = name;
        this.cProvider = null;
    }
}
