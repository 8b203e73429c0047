/*
 * Recomputes a bottom sheet view's padding and margins from incoming window insets, following
 * flags held in the behavior, and returns the insets object it was given.
 */
package sheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k0.k0_2;

import z3.s_2;

/** Applies window insets to the padding and margins of a bottom sheet. */
public class BottomSheetInsetsListener implements s_2.b_2 {
  public final boolean applyPadding;
  public final BottomSheetBehavior behavior;

  public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean applyPadding) {
    this.behavior = behavior;
    this.applyPadding = applyPadding;
  }

  @Override
  public k0_2 a(View v, k0_2 insets, s_2.c_2 initialPadding) {
    c0.b_2 systemBarsInsets = insets.a(7);
    c0.b_2 mandatoryGestureInsets = insets.a(32);
    // Stores the .b component of the first inset set on the behavior before any flag is checked.
    behavior.v = systemBarsInsets.b;

    boolean isRtl = s_2.b(v);
    int bottomPadding = v.getPaddingBottom();
    int leftPadding = v.getPaddingLeft();
    int rightPadding = v.getPaddingRight();
    if (behavior.n) {
      behavior.u = insets.b();
      // Bottom padding becomes the view's initial bottom padding plus insets.b(), so an initial 16
      // and an inset of 24 give 40; the 24 is also kept in behavior.u.
      bottomPadding = initialPadding.d + behavior.u;
    }
    if (behavior.o) {
      // When isRtl is true the starting sides swap: initial .c feeds the left padding and .a the
      // right.
      leftPadding = (isRtl ? initialPadding.c : initialPadding.a) + systemBarsInsets.a;
    }
    if (behavior.p) {
      rightPadding = (isRtl ? initialPadding.a : initialPadding.c) + systemBarsInsets.c;
    }

    boolean paddingChanged = false;
    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
    // Margins are written only when they differ, and the layout params are reapplied only if at
    // least one changed, so an unchanged inset pass does not request a new layout.
    if (behavior.r && margin.leftMargin != systemBarsInsets.a) {
      margin.leftMargin = systemBarsInsets.a;
      paddingChanged = true;
    }
    if (behavior.s && margin.rightMargin != systemBarsInsets.c) {
      margin.rightMargin = systemBarsInsets.c;
      paddingChanged = true;
    }
    if (behavior.t && margin.topMargin != systemBarsInsets.b) {
      margin.topMargin = systemBarsInsets.b;
      paddingChanged = true;
    }
    if (paddingChanged) {
      v.setLayoutParams(margin);
    }

    // Top padding is left as it was.
    v.setPadding(leftPadding, v.getPaddingTop(), rightPadding, bottomPadding);
    if (applyPadding) {
      behavior.l = mandatoryGestureInsets.d;
    }
    if (behavior.n || applyPadding) {
      // Called only when n is set or applyPadding is true.
      behavior.J(false);
    }
    return insets;
  }
}
