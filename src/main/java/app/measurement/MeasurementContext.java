/*
 * Holds an on/off flag and the log, both set once at construction; the public fields and the
 * getters return the same values.
 */
package app.measurement;

/** Whether measurement is on, and the log it writes to. */
public final class MeasurementContext {
    public final boolean enabled;
    public final MeasurementLog log;

    public MeasurementContext(boolean enabled, MeasurementLog log) {
        this.enabled = enabled;
        this.log = log;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public MeasurementLog getLog() {
        return log;
    }
}
