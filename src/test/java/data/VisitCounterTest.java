/*
 * Checks that VisitCounter keeps its count in the "location_prefs" shared preferences, so a new
 * counter over the same preferences sees earlier visits. It also checks that storing -1 stops
 * further counting.
 */
package data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisitCounterTest {

    private static VisitCounter start() {
        return new VisitCounter(RuntimeEnvironment.getApplication().getSharedPreferences("location_prefs", Context.MODE_PRIVATE));
    }

    @Test
    public void countsAcrossStartsUntilNeverAskAgain() {
        VisitCounter counter = start();
        // update(null) adds one visit; three calls give 3.
        counter.update(null);
        counter.update(null);
        counter.update(null);
        // A fresh counter reads 3 back from preferences, which shows the count outlives the
        // object.
        counter = start();
        assertEquals(3, counter.get());
        // Once -1 is stored, a later update(null) leaves it unchanged, and a fresh counter still
        // reads -1.
        counter.update(-1);
        counter.update(null);
        assertEquals(-1, start().get());
    }
}
