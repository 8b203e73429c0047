/*
 * Forwards each pre-draw pass to the owning FloatingActionButtonImpl's onPreDraw.
 */
package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public FabPreDrawListener(FloatingActionButtonImpl fabImpl) {
        owner = fabImpl;
    }

    public final FloatingActionButtonImpl owner;

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl fabImpl = (FloatingActionButtonImpl) owner;
        // Only refresh when the view's rotation actually changed since the last draw.
        fabImpl.onPreDraw();
        // Returning true lets the current frame draw; false would cancel it.
        return true;
    }
}
