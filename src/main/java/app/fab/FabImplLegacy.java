package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import app.shadow.ShadowDelegate;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

/**
 * Elevation comes from a StateListAnimator on the button rather than a drawn shadow, so several
 * hooks are left empty here.
 */
public class FabImplLegacy extends d_2 {
    public FabImplLegacy(FloatingActionButton view, ShadowDelegate shadowRendererVisibilityDelegate) {
        super(view, shadowRendererVisibilityDelegate);
    }

    @Override
    public void f(Rect rect) {
        int padding = 0;
        if (((FloatingActionButton.b_2) this.s).this$0.I) {
            super.f(rect);
            return;
        }
        if (!s()) {
            padding = (0 - r.getSizeDimension()) / 2;
        }
        rect.set(padding, padding, padding, padding);
    }

    @Override
    public boolean q() {
        return ((FloatingActionButton.b_2) this.s).this$0.I || (!s());
    }

    @Override
    public void p(ColorStateList color) {
    }

    /**
     * States z, A, B and C set elevation to f at once. z animates translationZ to f3 and the other
     * three animate it to f2, each over 100 ms.
     */
    @Override
    public void l(float f, float f2, float f3) {
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(d_2.z, createElevationAnimator(f, f3));
        stateListAnimator.addState(d_2.A, createElevationAnimator(f, f2));
        stateListAnimator.addState(d_2.B, createElevationAnimator(f, f2));
        stateListAnimator.addState(d_2.C, createElevationAnimator(f, f2));
        AnimatorSet set = new AnimatorSet();
        ArrayList arrayList = new ArrayList();
        arrayList.add(ObjectAnimator.ofFloat(this.r, "elevation", new float[]{f}).setDuration(0L));
        // On API 24 and below, translationZ first holds its current value for 100 ms and then
        // drops to 0, so the sequence takes 200 ms. Above 24 there is only the 100 ms drop.
        if (Build.VERSION.SDK_INT <= 24) {
            ImageButton view = this.r;
            arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{view.getTranslationZ()}).setDuration(100L));
        }
        arrayList.add(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
        set.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
        set.setInterpolator(d_2.y);
        stateListAnimator.addState(d_2.D, set);
        // State E drops both elevation and translationZ to zero.
        stateListAnimator.addState(d_2.E, createElevationAnimator(0.0f, 0.0f));
        this.r.setStateListAnimator(stateListAnimator);
        if (q()) {
            u();
            throw null;
        }
    }

    @Override
    public void j() {
        u();
        throw null;
    }

    @Override
    public void i() {
    }

    @Override
    public float e() {
        return r.getElevation();
    }

    @Override
    public void t() {
    }

    @Override
    public void k(int[] iArr) {
    }

    /**
     * Elevation jumps to f with zero duration while translationZ animates to f2 over 100 ms. Both
     * start together and share interpolator y.
     */
    public final Animator createElevationAnimator(float f, float f2) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this.r, "elevation", new float[]{f}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.r, View.TRANSLATION_Z, new float[]{f2}).setDuration(100L));
        set.setInterpolator(d_2.y);
        return set;
    }
}
