package app.ui.dialogs;

import androidx.lifecycle.v_2;

import com.torlavex.location.room.model.HistoryModel;

import java.util.List;

public final class BookmarkListObserver implements v_2<List<HistoryModel>> {
	
	@Override
	public final void a(List<HistoryModel> it) {
		// An empty list is ignored, so the adapter and historyItems keep their previous items.
		if (!it.isEmpty()) {
			fragment.adapter.l(it);
			fragment.historyItems = it;
		}
	}

	public BookmarkListObserver(BookmarkFragment fragment) {
		this.fragment = fragment;
	}

	public final BookmarkFragment fragment;
	
}
