/*
 * Keeps the count in shared preferences under one key; an unset count reads as 0.
 */
package data;

import android.content.SharedPreferences;

/**
 * Counts the visits of the location page across starts, for the feedback prompt. -1 means never
 * ask again, and then stays.
 */
public final class VisitCounter {
    private static final String KEY = "visits";
    public final SharedPreferences preferences;

    public VisitCounter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int get() {
        return preferences.getInt(KEY, 0);
    }

    /** null counts one visit; a value replaces the count. */
    public void update(Integer value) {
        final int current = get();
        if (value == null && current == -1) {
            return;
        }
        // For example, 3 becomes 4 on update(null) and update(0) resets it; get sees the new value
        // at once, though apply saves it later.
        preferences.edit().putInt(KEY, value == null ? current + 1 : value).apply();
    }
}
