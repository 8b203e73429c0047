/*
 * Gives a floating action button its elevation and padding through the platform's
 * StateListAnimator, not a drawn shadow. Several hooks are left empty. onElevationsChanged
 * rebuilds the whole animator on every call and then refreshes padding when shouldAddPadding
 * allows it. onCompatShadowChanged refreshes padding on its own.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.shadow.ShadowViewDelegate;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class FabImplLegacy extends FloatingActionButtonImpl {
    public FabImplLegacy(FloatingActionButton view, ShadowViewDelegate shadowRendererVisibilityDelegate) {
        super(view, shadowRendererVisibilityDelegate);
    }

    @Override
    void getPadding(Rect rect) {
        int padding = 0;
        // With compat padding the base class computes the insets. Otherwise padding grows the view
        // to the minimum touch target.
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
            return;
        }
        if (!shouldExpandBoundsForA11y()) {
            // Splits the shortfall evenly. For example, a target of 48 and a size of 40 gives 4 on
            // each side. Integer division drops an odd remainder.
            padding = (minTouchTargetSize - view.getSizeDimension()) / 2;
        }
        rect.set(padding, padding, padding, padding);
    }

    @Override
    boolean shouldAddPadding() {
        // Mirrors the conditions under which getPadding produces non-zero insets.
        return this.shadowViewDelegate.isCompatPaddingEnabled() || (!shouldExpandBoundsForA11y());
    }

    @Override
    void setRippleColor(ColorStateList color) {
    }

    @Override
    void onElevationsChanged(float f, float f2, float f3) {
        // StateListAnimator uses the first state set that matches. So pressed wins over hover or
        // focus, and EMPTY_STATE_SET, added last, catches the disabled case.
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(f, f3));
        stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
        stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
        stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(f, f2));
        AnimatorSet set = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        // Sets elevation f at once. Then translationZ settles back to 0 over 100 ms.
        arrayList.add(ObjectAnimator.ofFloat(view, "elevation", new float[]{f}).setDuration(0L));
        // On SDK 24 and below, an extra 100 ms step holds translationZ at its current value before
        // it drops to 0.
        if (Build.VERSION.SDK_INT <= 24) {
            ImageButton view = this.view;
            arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{view.getTranslationZ()}).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
        set.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        stateListAnimator.addState(ENABLED_STATE_SET, set);
        stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
        view.setStateListAnimator(stateListAnimator);
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    void onCompatShadowChanged() {
        updatePadding();
    }

    @Override
    void jumpDrawableToCurrentState() {
    }

    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    void updateFromViewRotation() {
    }

    @Override
    void onDrawableStateChanged(int[] iArr) {
    }

    public final Animator createElevationAnimator(float f, float f2) {
        AnimatorSet set = new AnimatorSet();
        // Both animators start together. Elevation jumps instantly while translationZ animates
        // over 100 ms.
        set.play(ObjectAnimator.ofFloat(view, "elevation", new float[]{f}).setDuration(0L)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{f2}).setDuration(100L));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }
}
