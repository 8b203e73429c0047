/*
 * Gives generated bindings a static text setter that forwards each view and text, unchanged, to
 * data binding's own TextView adapter.
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The bindings' text setter: data binding's own TextView adapter, which skips unchanged text. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
