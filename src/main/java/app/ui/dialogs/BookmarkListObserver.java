package app.ui.dialogs;

import androidx.lifecycle.Observer;

import com.torlavex.location.room.model.HistoryModel;

import java.util.List;

public final class BookmarkListObserver implements Observer<List<HistoryModel>> {
	
	@Override
	public final void onChanged(List<HistoryModel> it) {
		// An empty list is ignored, so the adapter and historyItems keep their previous items.
		if (!it.isEmpty()) {
			fragment.adapter.submitList(it);
			fragment.historyItems = it;
		}
	}

	public BookmarkListObserver(BookmarkFragment fragment) {
		this.fragment = fragment;
	}

	public final BookmarkFragment fragment;
	
}
