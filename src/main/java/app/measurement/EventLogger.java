/*
 * A single method takes the package, the event name and the parameters of each logged event.
 */
package app.measurement;

import android.os.Bundle;

/** Logs an analytics event for an app. */
public interface EventLogger {
    void logEvent(String packageName, String eventName, Bundle parameters);
}
