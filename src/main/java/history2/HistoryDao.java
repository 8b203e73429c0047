/*
 * Declares the history operations: LiveData reads of all, latest and favorite rows, an insert
 * returning a row id, deletes, and int-returning favorite and node updates.
 */
package history2;

import androidx.lifecycle.LiveData;

import com.torlavex.location.room.model.HistoryModel;

import java.util.List;

public interface HistoryDao {

    LiveData<List<HistoryModel>> getAll();

    LiveData<HistoryModel> getLatest();

    LiveData<List<HistoryModel>> getFavorites();

    long insert(HistoryModel tripHistory);

    int deleteById(long id);

    void delete();

    int setFavorite(long id);

    int updateNode(long id, String node);

    int unsetFavorite(long id);

    int unsetAllFavorites();

}
