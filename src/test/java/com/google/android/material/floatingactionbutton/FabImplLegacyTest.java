/*
 * Tests FabImplLegacy through a real FloatingActionButton and a ShadowViewDelegate written in the
 * test. The first test checks that elevations become state-list animations, and that the padding
 * for the minimum touch target is recomputed when the target size changes. Its delegate writes
 * shadow padding straight onto the button so the padding can be read back. The second test checks
 * that FabPreDrawListener copies the view's rotation into FloatingActionButtonImpl's private
 * rotation field, which is read by reflection.
 */
package com.google.android.material.floatingactionbutton;

import static org.junit.Assert.*;

import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import com.google.android.material.R;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.google.android.material.shape.ShapeAppearanceModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FabImplLegacyTest {
    @Test
    public void elevationByStateAndPaddingResync() {
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        FabImplLegacy impl = new FabImplLegacy(fab, new ShadowViewDelegate() {
            @Override public float getRadius() { return 0f; }
            // This is the only delegate method with an effect here: it forwards padding onto fab,
            // which the padding asserts read back.
            @Override public void setShadowPadding(int l, int t, int r, int b) { fab.setPadding(l, t, r, b); }
            @Override public void setBackgroundDrawable(Drawable background) { }
            @Override public boolean isCompatPaddingEnabled() { return false; }
        });
        impl.setShapeAppearance(ShapeAppearanceModel.builder().build());
        impl.initializeBackgroundDrawable(ColorStateList.valueOf(Color.RED), null, null, 0);
        impl.setEnsureMinTouchTargetSize(true);
        // The touch target is 20 px larger than the button, so (20) / 2 gives the 10 px of padding
        // per side checked below.
        impl.setMinTouchTargetSize(fab.getSizeDimension() + 20);

        impl.onElevationsChanged(4f, 6f, 8f);
        StateListAnimator animator = fab.getStateListAnimator();
        fab.setPressed(true);
        // jumpToCurrentState skips the animation, so elevation and translationZ hold their final
        // values at once.
        animator.jumpToCurrentState();
        // When pressed, the button sits at elevation 4 with translationZ 8. When released,
        // translationZ goes back to 0.
        assertEquals(4f, fab.getElevation(), 0f);
        assertEquals(8f, fab.getTranslationZ(), 0f);
        fab.setPressed(false);
        animator.jumpToCurrentState();
        assertEquals(0f, fab.getTranslationZ(), 0f);
        assertEquals(10, fab.getPaddingLeft());

        // Growing the target to 40 px above the size and then calling onCompatShadowChanged
        // recomputes the padding to 40 / 2 = 20 per side.
        impl.setMinTouchTargetSize(fab.getSizeDimension() + 40);
        impl.onCompatShadowChanged();
        assertEquals(20, fab.getPaddingLeft());
    }

    @Test
    public void preDrawKeepsTheViewsRotation() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.Theme_MaterialComponents_Light);
        FloatingActionButton fab = new FloatingActionButton(activity);
        activity.setContentView(fab);
        FabImplLegacy impl = new FabImplLegacy(fab, new ShadowViewDelegate() {
            @Override public float getRadius() { return 0f; }
            @Override public void setShadowPadding(int l, int t, int r, int b) { }
            @Override public void setBackgroundDrawable(Drawable background) { }
            @Override public boolean isCompatPaddingEnabled() { return false; }
        });
        FabPreDrawListener listener = new FabPreDrawListener(impl);
        // rotation is private, so reflection is needed to read what the listener stored.
        Field kept = FloatingActionButtonImpl.class.getDeclaredField("rotation");
        kept.setAccessible(true);
        // Repeating 30 checks that an unchanged rotation is kept, and 0 checks a reset. onPreDraw
        // must return true each time so drawing goes ahead.
        for (float degrees : new float[] {30f, 30f, 135.5f, 0f}) {
            fab.setRotation(degrees);
            assertTrue(listener.onPreDraw());
            assertEquals(degrees, kept.getFloat(impl), 0f);
        }
    }
}
