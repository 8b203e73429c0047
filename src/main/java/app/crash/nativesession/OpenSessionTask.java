/*
 * Holds the arguments of one openSession call and replays them when the deferred handler fires. It
 * takes the NativeSessionBridge from the Provider and calls openSession on it.
 */
package app.crash.nativesession;

import app.crash.model.StaticSessionData;
import app.inject.Deferred;
import app.inject.Provider;

public final class OpenSessionTask implements Deferred.DeferredHandler {
    public final String sessionId;
    public final String sessionTag;
    public final long startedAt;
    public final StaticSessionData metadata;

    public OpenSessionTask(String sessionId, String sessionTag, long startedAt, StaticSessionData metadata) {
        this.sessionId = sessionId;
        this.sessionTag = sessionTag;
        this.startedAt = startedAt;
        this.metadata = metadata;
    }

    /**
     * Assumes the provider yields a NativeSessionBridge; any other type fails the cast.
     */
    @Override
    public final void handle(final Provider handle) {
        ((NativeSessionBridge)handle.get()).
                openSession(sessionId, sessionTag, startedAt, metadata);
    }
}
