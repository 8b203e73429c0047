/*
 * Abstract binding base for a main-screen actions layout, holding three buttons plus a node text
 * and an address text, all final and fixed at construction; the view model arrives through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torlavex.location.ui.main.MainViewModel;

public abstract class AbstractMainActionsBinding extends ViewDataBinding {
    public final MaterialButton addNodeButton;
    public final MaterialButton shareButton;
    public final MaterialButton goButton;
    public final TextView nodeText;
    public final TextView addrText;
    /**
     * The three MaterialButton arguments share a type, as do the two TextView arguments, so
     * swapping neighbours compiles and only their order decides which widget lands in which field.
     */
    public AbstractMainActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton addNodeButton, MaterialButton shareButton, MaterialButton goButton,
        TextView nodeText, TextView addrText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.addNodeButton = addNodeButton;
      this.shareButton = shareButton;
      this.goButton = goButton;
      this.nodeText = nodeText;
      this.addrText = addrText;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
