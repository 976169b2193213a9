package app.version;

/**
 * A library's name and version, as published in the user-agent string.
 */
public abstract class LibraryVersionInfo {

  public abstract String getLibraryName();

  public abstract String getVersion();
}
