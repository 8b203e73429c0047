/*
 * Pairs a library name with its version through two abstract accessors.
 */
package app.libversion;

/** A library's name and version, as published into the set of library versions. */
public abstract class LibraryVersionInfo {
    public abstract String libraryName();

    public abstract String version();
}
