/*
 * Implementers only write onFavoriteSelected. The default onHistoryClick forwards to it, so they
 * also serve wherever a HistoryHandler is expected.
 */
package history;

import com.torlavex.location.room.model.HistoryModel;

/** The bookmarks page's name for {@link HistoryHandler}: a picked favourite opens its dialog. */
public interface FavoriteItemCallback extends HistoryHandler {
    void onFavoriteSelected(HistoryModel model);

    @Override
    default void onHistoryClick(HistoryModel model) {
        onFavoriteSelected(model);
    }
}
