/*
 * Wraps a native session bridge that becomes available later and answers every call safely before
 * it arrives. The constructor registers a handler that stores the resolved bridge in sessionRef.
 * Queries check sessionRef each time: while it is empty they return false or NO_OP_SESSION.
 * openSession is not answered from sessionRef at all. It is queued on the deferred provider as an
 * OpenSessionTask, so the real bridge receives the call once it can.
 */
package app.crash.nativesession;

import android.util.Log;

import app.components.OptionalProvider;
import app.crash.model.StaticSessionData;
import app.inject.Deferred;
import app.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeBridge implements NativeSessionBridge {

    /**
     * Stays null until the deferred provider resolves. The atomic reference makes the instance
     * stored by the handler visible to the threads that later query it.
     */
    public final AtomicReference<NativeSessionBridge> sessionRef = new AtomicReference<>(null);
    public final Deferred<NativeSessionBridge> provider;

    public CrashlyticsNativeBridge(final Deferred<NativeSessionBridge> provider) {
        this.provider = provider;
        // Once the provider is available, the session ref is updated;
        // until then, all calls operate in no-op mode without failing.
        ((OptionalProvider) provider).whenAvailable(new Deferred.DeferredHandler() {
            @Override
            public final void handle(final Provider handle) {
                NativeSessionBridge instance = (NativeSessionBridge)handle.get();
                sessionRef.set(instance);
            }
        });
    }

    @Override
    public void openSession(
            String sessionId,
            String sessionTag,
            long startedAtSeconds,
            StaticSessionData staticSessionData) {
        String message = "Deferring native open session: " + sessionId;
        // Level 2 is Log.VERBOSE, so the message is only built into a log entry when verbose
        // logging is on for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The task captures all four arguments, so the open call is replayed on the real bridge
        // with the same values.
        OpenSessionTask task = new OpenSessionTask(
                sessionId, sessionTag, startedAtSeconds, staticSessionData);
        ((OptionalProvider) provider).whenAvailable(task);
    }

    @Override
    public boolean hasSessionFor(final String sessionId) {
        // Reads the reference once, so the null check and the delegated call use the same
        // instance.
        NativeSessionBridge session = sessionRef.get();
        return session != null && session.hasSessionFor(sessionId);
    }

    @Override
    public boolean hasOpenSession() {
        NativeSessionBridge session = sessionRef.get();
        return session != null && session.hasOpenSession();
    }

    @Override
    public NativeSession getSession(String sessionId) {
        NativeSessionBridge session = sessionRef.get();
        // Callers get a non-null session before the bridge is available.
        return session == null ? NO_OP_SESSION : session.getSession(sessionId);
    }

    public static final NativeSession NO_OP_SESSION = new NoOpSession();

    /**
     * Has no members and a private constructor, so NO_OP_SESSION is its only instance.
     */
    public static final class NoOpSession implements NativeSession {
        private NoOpSession() {
        }
    }
}
