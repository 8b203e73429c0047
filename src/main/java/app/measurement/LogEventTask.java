/*
 * Captures an event's app id, name and parameters so that the logging call can run later as a
 * Runnable.
 */
package app.measurement;

import android.os.Bundle;

import app.libversion.AnalyticsEventBridge;

/** Logs an event into the bridge's measurement service when the service's scheduler runs it. */
public final class LogEventTask implements Runnable {
    public final AnalyticsEventBridge bridge;
    public final String appId;
    public final String name;
    public final Bundle parameters;

    public LogEventTask(AnalyticsEventBridge bridge, String appId, String name, Bundle parameters) {
        this.bridge = bridge;
        this.appId = appId;
        this.name = name;
        this.parameters = parameters;
    }

    /**
     * The bridge's delegate is cast to MeasurementService only when the task runs, so a delegate
     * of another type throws ClassCastException at that point, not at construction.
     */
    @Override
    public void run() {
        ((MeasurementService) bridge.delegate).record(appId, name, parameters);
    }
}
