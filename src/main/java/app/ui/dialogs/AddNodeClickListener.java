/*
 * Opens a dialog for editing a bookmark's node text. The inflated input binding is stored in the
 * fragment's contentBinding before the dialog shows. This matters because the save button's
 * BookmarkDeleteClickListener, in mode 1, reads the entered text from there rather than from this
 * class.
 */
package app.ui.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import app.binding.AbstractNodeInputBinding;

import androidx.databinding.DataBindingUtil;

import dialog.AlertBuilder;

public final class AddNodeClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		AlertBuilder builder = new AlertBuilder(fragment.requireContext(), R.style.StandartDialogTheme);
		// The layout is inflated with the context of the dialog passed to the constructor, not
		// with the context of the new builder.
		AbstractNodeInputBinding abstractNodeInputBinding = (AbstractNodeInputBinding) DataBindingUtil.inflate(LayoutInflater.from(dialog.params.context), R.layout.custom_bookmark_add_node, null, false);
		fragment.contentBinding = abstractNodeInputBinding;
		View root2 = abstractNodeInputBinding.getRoot();
		builder.params.view = root2;
		MainViewModel mainViewModel = fragment.viewModel;
		abstractNodeInputBinding.setViewModel(mainViewModel);
		String node = model.getNode();
		boolean hasNode = true;
		// The field is prefilled only for a node that is neither null nor empty, so for example ""
		// sets hasNode to false and leaves the input blank.
		if (node != null) {
			if (node.length() <= 0) hasNode = false;
			if (hasNode) {
				abstractNodeInputBinding = fragment.contentBinding;
				abstractNodeInputBinding.nodeInput.setText(model.getNode());
			}
		}
		builder.setTitle(R.string.enterNode);
		builder.params.cancelable = true;
		builder.setPositiveButton(fragment.getResources().getString(R.string.save), new BookmarkDeleteClickListener(fragment, model, 1));
		builder.setNegativeButton(fragment.getResources().getString(R.string.close), DismissOnlyClickListener.DISMISS_NAV_DELETE);
		builder.show();
		
	}

	public AddNodeClickListener(BookmarkFragment fragment, AlertBuilder dialog, HistoryModel model) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.model = model;
	}
	
	public final BookmarkFragment fragment;
	public final AlertBuilder dialog;
	
	public final HistoryModel model;
	
}
