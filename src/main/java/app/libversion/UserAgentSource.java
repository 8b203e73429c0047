/*
 * Supplies one user-agent string on request through a single method.
 */
package app.libversion;

/** Gives the user agent text made of the published library versions. */
public interface UserAgentSource {
    String userAgent();
}
