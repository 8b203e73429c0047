/*
 * Immutable value type pairing a library name with a version. Both are rejected if null. Equality
 * accepts any LibraryVersionInfo whose two accessors match, and hashCode mixes the same two
 * fields.
 */
package app.libversion;

import java.util.Objects;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    public String libraryName() {
        return libraryName;
    }

    @Override
    public String version() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersionInfo) {
            LibraryVersionInfo that = (LibraryVersionInfo) o;
            return this.libraryName.equals(that.libraryName())
                    && this.version.equals(that.version());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Multiply by 1000003 and XOR per field, wrapping on int overflow. The result is
        // ((1*1000003) ^ h(name)) * 1000003 ^ h(version).
        h$ *= 1000003;
        h$ ^= this.libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= this.version.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // For name a and version b this gives LibraryVersion{libraryName=a, version=b}.
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }
}
