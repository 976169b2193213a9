package app.version;

import h7.u_2;

import java.util.Set;

/**
 * Builds the user-agent source from every registered LibraryVersionInfo and one shared
 * VersionRegistry.
 */
public final class LibraryVersionRegistrar implements h7.e_2 {
    @Override
    public final Object d(u_2 container) {
        Set<LibraryVersionInfo> libraries = container.b(LibraryVersionInfo.class);
        // Lazily create the shared registry
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                // Re-read under the class lock so concurrent first calls still create only one
                // registry.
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
