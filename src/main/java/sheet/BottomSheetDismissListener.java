package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.j_2;

/**
 * Moves the sheet behavior to the state fixed at construction and always reports the action as
 * handled.
 */
public class BottomSheetDismissListener implements j_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetDismissListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View view, j_2.a_2 arguments) {
        behavior.C(state);
        return true;
    }
}
