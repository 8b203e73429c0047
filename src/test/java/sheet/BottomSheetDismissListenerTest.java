/*
 * Checks that BottomSheetDismissListener moves a bottom sheet to the state it was built with and
 * reports the action as handled.
 */
package sheet;

import static org.junit.Assert.*;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetDismissListenerTest {
    @Test
    public void movesSheetToItsStateAndReportsHandled() {
        // The behavior is not attached to any layout, so setState records the new state at once
        // and it can be read straight back.
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
        View sheet = new View(RuntimeEnvironment.getApplication());
        // perform returns true and moves the behavior from its default collapsed state to the
        // expanded state given at construction.
        assertTrue(new BottomSheetDismissListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(sheet, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
