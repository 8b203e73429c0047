package app.ui.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import com.torlavex.location.R;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import app.binding.AbstractNodeInputBinding;

/**
 * Opens a dialog for entering the node text of model.
 */
public final class AddNodeClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		u3.b_2 builder = new u3.b_2(fragment.a0(), R.style.StandartDialogTheme);
		AbstractNodeInputBinding abstractNodeInputBinding = (AbstractNodeInputBinding) androidx.databinding.f_2.b(LayoutInflater.from(dialog.a.a), R.layout.custom_bookmark_add_node, null, false);
		// BookmarkDeleteClickListener mode 1 reads contentBinding when Save is pressed, so it must
		// be set before the dialog is shown.
		fragment.contentBinding = abstractNodeInputBinding;
		View root2 = abstractNodeInputBinding.e;
		builder.a.o = root2;
		MainViewModel mainViewModel = fragment.viewModel;
		abstractNodeInputBinding.setViewModel(mainViewModel);
		String node = model.getNode();
		boolean hasNode = true;
		// Prefills the input only for a non-null, non-empty node.
		if (node != null) {
			if (node.length() <= 0) hasNode = false;
			if (hasNode) {
				abstractNodeInputBinding = fragment.contentBinding;
				abstractNodeInputBinding.nodeInput.setText(model.getNode());
			}
		}
		builder.l(R.string.enterNode);
		builder.a.k = true;
		// Save stores the text through BookmarkDeleteClickListener mode 1. Close only dismisses.
		builder.k(fragment.x().getString(R.string.save), new BookmarkDeleteClickListener(fragment, model, 1));
		builder.i(fragment.x().getString(R.string.close), DismissOnlyClickListener.DISMISS_NAV_DELETE);
		builder.f();
		
	}

	public AddNodeClickListener(BookmarkFragment fragment, u3.b_2 dialog, HistoryModel model) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.model = model;
	}
	
	public final BookmarkFragment fragment;
	public final u3.b_2 dialog;
	
	public final HistoryModel model;
	
}
