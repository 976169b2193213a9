/*
 * Component factory whose create method takes the Context from the container and asks the supplier
 * for the version. The LibraryVersion is therefore built only when the container instantiates this
 * component, not when it is registered.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextVersionComponent implements ComponentFactory {

  public final String libraryName;
  public final VersionComponents.VersionSupplier<Context> versionSupplier;

  public ContextVersionComponent(
      String libraryName, VersionComponents.VersionSupplier<Context> versionSupplier) {
    this.libraryName = libraryName;
    this.versionSupplier = versionSupplier;
  }

  @Override
  public final Object create(ComponentContainer container) {
    Context context = container.get(Context.class);
    String version = versionSupplier.getVersion(context);
    return new LibraryVersion(libraryName, version);
  }
}
