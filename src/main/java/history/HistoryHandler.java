/*
 * The click callback that AddressAdapter rows call, with the row they show.
 */
package history;

import com.torlavex.location.room.model.HistoryModel;

/** Told when a history or favourite row is picked; the page shows the row's dialog. */
public interface HistoryHandler {
    void onHistoryClick(HistoryModel model);
}
