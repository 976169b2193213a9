/*
 * Component factory that gathers every LibraryVersionInfo in the container and returns a
 * VersionUserAgent built from them and one shared VersionRegistry.
 */
package app.version;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionRegistrar implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        Set<LibraryVersionInfo> libraries = container.setOf(LibraryVersionInfo.class);
        // Lazily create the shared registry
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                // The second read inside the lock lets a thread that waited reuse the registry
                // another thread just created.
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry();
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionUserAgent(libraries, registry);
    }
}
