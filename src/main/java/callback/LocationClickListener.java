/*
 * Forwards each click to one binding method, passing the sourceId fixed at construction so the
 * binding knows which bound expression to run.
 */
package callback;

import android.view.View;

/**
 * A bound click: hands the click to its binding with the id of the expression it stands for, as
 * the listeners data binding generates do.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final ClickListener listener;
    public final int sourceId;

    public LocationClickListener(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The view clicked is passed along too, but it is sourceId that selects the expression.
        listener._internalCallbackOnClick(sourceId, view);
    }

    /** The binding that runs the bound click expressions. */
    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
