package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/**
 * Factories for components that expose a library's name and version as LibraryVersionInfo.
 */
public final class VersionComponents {

  /**
   * Component to be used to register existing instances of {@link LibraryVersionInfo}.
   *
   * @param libraryName The library name
   * @param version The version of the library
   * @return {@code Component<LibraryVersionInfo>}
   */
  public static Component<?> createVersionComponent(String libraryName, String version) {
    // Built eagerly, so a null name or version throws here; every resolution returns this one
    // instance.
    LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
    Component.Builder builder = Component.intoSetBuilder(LibraryVersionInfo.class);
    builder.factory(container -> libraryVersion);
    return builder.build();
  }

  /**
   * A function that resolves a context object to a version string.
   */
  public interface VersionSupplier<T> {

    /**
     * Resolves the version of the library from the given context.
     *
     * @param context the context to read the version from
     * @return the string version of the library
     */
    String getVersion(Context context);
  }

  /**
   * Component to be used to register libraries that requires a context for accessing resources that
   * can build objects of {@link LibraryVersionInfo}.
   *
   * @param libraryName The library name
   * @param versionSupplier {@code VersionSupplier<Context>} A function that resolves a context
   *     object to a version string.
   * @return {@code Component<LibraryVersionInfo>}
   */
  public static Component<?> createContextVersionComponent(
      String libraryName, VersionSupplier<Context> versionSupplier) {
    // No LibraryVersion is built here; the supplier runs only inside
    // ContextVersionComponent.create, so the null checks happen there.
    Component.Builder builder = Component.intoSetBuilder(LibraryVersionInfo.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(new ContextVersionComponent(libraryName, versionSupplier));
    return builder.build();
  }

}
