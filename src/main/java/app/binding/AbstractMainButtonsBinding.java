/*
 * Abstract binding base for a layout with a share button, a go button and an address text;
 * MainScrollBinding supplies these from its mapped view array and receives the view model through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torlavex.location.ui.main.MainViewModel;

public abstract class AbstractMainButtonsBinding extends ViewDataBinding {
    public final MaterialButton shareButton;
    public final MaterialButton goButton;
    public final TextView addrText;
    public AbstractMainButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton shareButton, MaterialButton goButton, TextView addrText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.shareButton = shareButton;
      this.goButton = goButton;
      this.addrText = addrText;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
