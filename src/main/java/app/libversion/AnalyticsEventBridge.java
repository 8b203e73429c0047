/*
 * Holds one untyped delegate that is used either as a set or as a measurement service, depending
 * on how the object was built. The int constructor gives it an empty HashSet for snapshotSet. The
 * Object constructor takes a measurement-side delegate, which isLoggingEnabled and logEvent cast
 * to their own types.
 */
package app.libversion;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.measurement.EventLogger;
import app.measurement.LogEventTask;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AnalyticsEventBridge implements EventLogger {
    public static volatile AnalyticsEventBridge instance;

    public AnalyticsEventBridge(int i) {
        // Every mode except 4 starts with an empty set as delegate.
        if (i != 4) {
            delegate = new HashSet<>();
            return;
        }
    }

    public Set snapshotSet() {
        Set hashSet;
        synchronized ((Set) delegate) {
            // Collections.unmodifiableSet returns a read-only view, not a copy. The lock covers
            // only the wrapping.
            hashSet = Collections.unmodifiableSet((Set) delegate);
        }
        return hashSet;
    }

    public Object delegate;

    public AnalyticsEventBridge(Object delegate) {
        this.delegate = delegate;
    }

    public boolean isLoggingEnabled() {
        // Both must hold: the context is enabled, and its log tag is loggable at DEBUG (3).
        return ((MeasurementContext) delegate).isEnabled() && Log.isLoggable(((MeasurementContext) delegate).getLog().getLogTag(), 3);
    }

    @Override
    public void logEvent(String packageName, String eventName, Bundle parameters) {
        // TextUtils.isEmpty is also true for null. In that case the event is dropped after an
        // error is logged, when a context exists.
        if (TextUtils.isEmpty(packageName)) {
            final MeasurementContext concreteBridge = ((MeasurementService) delegate).context;
            if (concreteBridge != null) {
                concreteBridge.getLog().error.log("AppId not known when logging event", "_err");
            }
            return;
        } else {
            ((MeasurementService)delegate).scheduler().execute(new LogEventTask(this, packageName, eventName, parameters));
        }
    }
}
