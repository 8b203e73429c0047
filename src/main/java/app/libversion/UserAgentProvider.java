/*
 * Builds a user-agent string from library versions. The constructor's set is formatted once, and
 * each userAgent call appends the current contents of the bridge's set.
 */
package app.libversion;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {
    public final String userAgent;
    public final AnalyticsEventBridge versionSource;

    @Override
    public String userAgent() {
        // An empty snapshot returns the fixed part unchanged, with no trailing space.
        if (versionSource.snapshotSet().isEmpty()) {
            return userAgent;
        }
        return userAgent + " " + formatVersions(versionSource.snapshotSet());
    }

    @SuppressWarnings("rawtypes")
    public UserAgentProvider(Set<LibraryVersionInfo> versions, AnalyticsEventBridge versionSource) {
        this.userAgent = formatVersions(versions);
        this.versionSource = versionSource;
    }

    /**
     * Each entry becomes name/version, separated by single spaces in the set's iteration order.
     * For example, {a/1, b/2} gives "a/1 b/2", and an empty set gives "".
     */
    public static String formatVersions(Set<LibraryVersionInfo> versions) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<LibraryVersionInfo> iter = versions.iterator(); iter.hasNext(); ) {
            LibraryVersionInfo version = iter.next();
            sb.append(version.libraryName()).append('/').append(version.version());

            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
