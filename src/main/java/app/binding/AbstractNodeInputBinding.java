/*
 * Abstract binding base for a node input layout whose only exposed view is an AppCompatEditText
 * for the node; the view model is handed over through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.torlavex.location.ui.main.MainViewModel;

public abstract class AbstractNodeInputBinding extends ViewDataBinding {
    public final AppCompatEditText nodeInput;
    public AbstractNodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText nodeInput) {
      super(_bindingComponent, _root, _localFieldCount);
      this.nodeInput = nodeInput;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
