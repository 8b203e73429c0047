package app.crash.nativesession;

import app.crash.model.StaticSessionData;

/** A Firebase Crashlytics component for capturing and providing access to NativeSession data. */
public interface NativeSessionBridge {
    /**
     * Opens a new {@link NativeSession} tied to the provided sessionId.
     */
    public void openSession(
            String sessionId,
            String generator,
            long startedAtSeconds,
            StaticSessionData staticSessionData);

    /** Returns true if a NativeSession is open that has the given sessionId. */
    public boolean hasSessionFor(String sessionId);

    /** Returns true if any NativeSession is currently open. */
    public boolean hasOpenSession();

    /** Returns a NativeSession keyed to the given sessionId. */
    public NativeSession getSession(String sessionId);
}
