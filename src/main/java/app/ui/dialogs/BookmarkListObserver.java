package app.ui.dialogs;

import androidx.lifecycle.Observer;

import com.torlavex.location.room.model.HistoryModel;

import java.util.List;

public final class BookmarkListObserver implements Observer<List<HistoryModel>> {
	
	@Override
	public final void onChanged(List<HistoryModel> it) {
		// An empty list replaces the previous items too, so removed favourites are neither shown nor exported.
		if (it != null) {
			fragment.adapter.submitList(it);
			fragment.historyItems = it;
		}
	}

	public BookmarkListObserver(BookmarkFragment fragment) {
		this.fragment = fragment;
	}

	public final BookmarkFragment fragment;
	
}
