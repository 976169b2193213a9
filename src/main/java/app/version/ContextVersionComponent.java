package app.version;

import android.content.Context;

import h7.u_2;

public final class ContextVersionComponent implements h7.e_2 {

  public final String libraryName;
  public final VersionComponents.VersionSupplier<Context> versionSupplier;

  public ContextVersionComponent(
      String libraryName, VersionComponents.VersionSupplier<Context> versionSupplier) {
    this.libraryName = libraryName;
    this.versionSupplier = versionSupplier;
  }

  @Override
  public final Object d(u_2 container) {
    Context context = container.a(Context.class);
    // The supplier runs on every call; a null result makes the LibraryVersion constructor throw
    // NullPointerException.
    String version = versionSupplier.getVersion(context);
    return new LibraryVersion(libraryName, version);
  }
}
