/*
 * Abstract binding base for the main controls layout, holding add-node, share and go buttons plus
 * address, koord and node text views; MainControlsBinding passes each one from its own slot of the
 * mapped view array.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torlavex.location.ui.main.MainViewModel;

public abstract class AbstractMainControlsBinding extends ViewDataBinding {
    public final MaterialButton addNodeButton;
    public final MaterialButton shareButton;
    public final MaterialButton goButton;
    public final TextView addrText;
    public final TextView koordText;
    public final TextView nodeText;
    /**
     * The three buttons and the three text views each share a type, so parameter order alone
     * decides which widget lands in which field.
     */
    public AbstractMainControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton addNodeButton, MaterialButton shareButton, MaterialButton goButton,
        TextView addrText, TextView koordText, TextView nodeText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.addNodeButton = addNodeButton;
      this.shareButton = shareButton;
      this.goButton = goButton;
      this.addrText = addrText;
      this.koordText = koordText;
      this.nodeText = nodeText;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
