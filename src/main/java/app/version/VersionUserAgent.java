/*
 * Builds the user-agent string: the container's libraries are formatted once in the constructor,
 * and getUserAgent appends those held in the shared VersionRegistry at call time.
 */
package app.version;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionUserAgent implements UserAgentPublisher {
    public final String libraries;
    public final VersionRegistry store;

    public VersionUserAgent(Set<LibraryVersionInfo> libraries, VersionRegistry store) {
        this.libraries = formatLibraries(libraries);
        this.store = store;
    }

    /**
     * Example: entries a/1 and b/2 give "a/1 b/2", in the set's iteration order; an empty set
     * gives "".
     */
    public static String formatLibraries(Set<LibraryVersionInfo> libraries) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionInfo> iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersionInfo version = iterator.next();
            sb.append(version.getLibraryName()).append('/').append(version.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        // Example: container "a/1" plus registry "c/3" gives "a/1 c/3"; an empty registry returns
        // the cached string.
        Set<LibraryVersionInfo> libraries;
        synchronized (store.libraries) {
            libraries = Collections.unmodifiableSet(store.libraries);
        }
        // Short circuit the formatting if there are no registered libraries
        return libraries.isEmpty()
                ? this.libraries
                : this.libraries + ' ' + formatLibraries(store.getLibraries());
    }
}
