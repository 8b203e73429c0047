/*
 * Pairs a log tag with an error Channel built from that same tag, so callers write errors through
 * log.error instead of calling the Android log themselves.
 */
package app.measurement;

import android.util.Log;

/** The measurement log: its tag, and an error channel that writes to the Android log. */
public final class MeasurementLog {
    public final String logTag;
    public final Channel error;

    public MeasurementLog(String logTag) {
        this.logTag = logTag;
        this.error = new Channel(logTag, Log.ERROR);
    }

    public String getLogTag() {
        return logTag;
    }

    /** Writes a message and its argument at one priority. */
    public static final class Channel {
        public final String tag;
        public final int priority;

        public Channel(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        public void log(String message, Object arg) {
            // Joins the message and the argument with a colon, so log("Lookup failed", 404) writes
            // "Lookup failed: 404"; a null arg is written as "null".
            Log.println(priority, tag, message + ": " + arg);
        }
    }
}
