package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of library versions registered at run time; one shared instance.
 */
public final class VersionRegistry {
  public static volatile VersionRegistry instance;

  public final Set<LibraryVersionInfo> libraries = new HashSet<>();

  public Set<LibraryVersionInfo> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(new HashSet<>(libraries));
    }
  }
}
