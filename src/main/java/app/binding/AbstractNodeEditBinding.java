/*
 * Abstract binding base for the node editing layout; it exposes the node input field and declares
 * setViewModel for the concrete binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlavex.location.ui.main.MainViewModel;

public abstract class AbstractNodeEditBinding extends ViewDataBinding {
    /**
     * Final, so it refers to the view given at construction for the binding's whole life.
     */
    public final EditText nodeInput;
    public AbstractNodeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText nodeInput, TextView textView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.nodeInput = nodeInput;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
