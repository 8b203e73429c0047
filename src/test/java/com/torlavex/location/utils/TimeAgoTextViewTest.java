/*
 * Checks that TimeAgoTextView rewrites a millisecond timestamp given as text into an English
 * relative phrase for both past and future times, and leaves empty text empty.
 */
package com.torlavex.location.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeAgoTextViewTest {
    @Test
    public void showsHowLongAgoOrHowSoon() {
        // The default locale is forced to English so the expected phrases do not depend on the
        // machine the test runs on.
        Locale.setDefault(Locale.ENGLISH);
        TimeAgoTextView view = new TimeAgoTextView(RuntimeEnvironment.getApplication(), null);
        long now = System.currentTimeMillis();
        view.setText(String.valueOf(now - 5 * 60_000L));
        assertEquals("5 minutes ago", view.getText().toString());
        // The extra minute keeps the gap above three hours even after a little time has passed
        // before the view reads the clock, so the phrase stays "within 3 hours".
        view.setText(String.valueOf(now + 3 * 3_600_000L + 60_000L));
        assertEquals("within 3 hours", view.getText().toString());
        view.setText("");
        assertEquals("", view.getText().toString());
    }
}
