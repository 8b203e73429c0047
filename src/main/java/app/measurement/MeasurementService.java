/*
 * Keeps an executor for measurement work and an in-memory list of recorded events. Each event
 * holds the app id, event name and parameter bundle it was recorded with.
 */
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the analytics measurement service, which is not rebuilt here: it runs measurement
 * work on its scheduler and keeps the events logged through it, each as the app id it was logged
 * for, its name and its parameters, in memory.
 */
public final class MeasurementService {
    public final MeasurementContext context;
    public final Executor scheduler;
    /**
     * Wrapped so that record may be called from several threads. Iterating over it still needs a
     * synchronized block on the list.
     */
    public final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());

    public MeasurementService(MeasurementContext context, Executor scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    public Executor scheduler() {
        return scheduler;
    }

    public void record(String appId, String name, Bundle parameters) {
        // The bundle is kept as passed, so later changes to it show in the recorded event.
        events.add(new LoggedEvent(appId, name, parameters));
    }

    /** One logged event. */
    public static final class LoggedEvent {
        public final String appId;
        public final String name;
        public final Bundle parameters;

        public LoggedEvent(String appId, String name, Bundle parameters) {
            this.appId = appId;
            this.name = name;
            this.parameters = parameters;
        }
    }
}
