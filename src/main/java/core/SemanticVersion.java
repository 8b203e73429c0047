/*
 * Immutable three-part version number with each component in 0 to 255. The parts are packed into a
 * single versionCode that drives ordering, equality and hashing.
 */
package core;

import util.Checks;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion CURRENT = new SemanticVersion(1, 6, 21);
    public final int major;
    public final int minor;
    public final int patch;
    public final int versionCode;

    public SemanticVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        boolean inRange = false;
        if (major >= 0 && major < 256) {
            if (minor >= 0 && minor < 256) {
                if (patch >= 0 && patch < 256) {
                    inRange = true;
                }
            }
        }
        if (inRange) {
            // Each component gets its own byte, so the codes order the same way as the versions.
            // For example, 1.6.21 gives 65536 + 1536 + 21 = 67093, and 1.7.0 gives 67328.
            this.versionCode = (major << 16) + (minor << 8) + patch;
            return;
        }
        // Rejects, for example, 1.256.0, because 256 would spill into the major byte.
        throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
    }

    @Override
    public int compareTo(Object o) {
        SemanticVersion other = (SemanticVersion) o;
        Checks.checkParameterNotNull(other, "other");
        // Codes lie in 0 to 16777215, so the subtraction cannot overflow, and its sign gives the
        // order.
        return this.versionCode - other.versionCode;
    }

    @Override
    public boolean equals(Object other) {
        SemanticVersion semanticVersion;
        if (this == other) {
            return true;
        }
        boolean equal = false;
        if (other instanceof SemanticVersion) {
            semanticVersion = (SemanticVersion) other;
        } else {
            semanticVersion = null;
        }
        if (semanticVersion == null) {
            return false;
        }
        // Comparing codes is enough because the packing is one-to-one for in-range components.
        if (this.versionCode == semanticVersion.versionCode) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The hash equals the code, which keeps it consistent with equals.
        return this.versionCode;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
