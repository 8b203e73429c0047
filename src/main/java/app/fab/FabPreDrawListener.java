package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public FabPreDrawListener(d_2 fabImpl) {
        owner = fabImpl;
    }

    public final d_2 owner;

    /**
     * Returning true lets the pending draw go ahead. This listener only reacts to rotation changes
     * and never cancels a frame.
     */
    @Override
    public boolean onPreDraw() {
        d_2 fabImpl = (d_2) owner;
        // Only refresh when the view's rotation actually changed since the last draw.
        float rotation = fabImpl.r.getRotation();
        if (fabImpl.k != rotation) {
            fabImpl.k = rotation;
            fabImpl.t();
        }
        return true;
    }
}
