/*
 * Gathers the app's data sources in one object that the view models share: the Room database with
 * its history DAO, the web API, the visit counter, and LiveData views of the history. The three
 * history queries are asked for once, in the constructor, so every observer shares the same
 * LiveData objects. The items list starts with no value, so its observers hear nothing until the
 * first result is set.
 */
package core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.retrofit.ApiService;
import com.torlavex.location.room.database.LocationDB;
import com.torlavex.location.room.model.HistoryModel;

import data.VisitCounter;

import history2.HistoryDao;

import java.util.List;

/**
 * The app's data: the history database and its lists, the web API with the nearby places it last
 * returned, and the visit counter.
 */
public final class HistoryRepository {
    public final LocationDB db;
    public final HistoryDao historyDao;
    public final ApiService api;
    public final VisitCounter counter;
    public final LiveData<List<HistoryModel>> historyList;
    public final LiveData<List<HistoryModel>> favoriteHistoryList;
    /** The newest history row. */
    public final LiveData<HistoryModel> selectedHistory;
    /** The places near the newest history row, filled by ReverseGeocodeCallback. */
    public final MutableLiveData<List<NearbyAddressModel>> items = new MutableLiveData<>();

    public HistoryRepository(LocationDB db, ApiService api, VisitCounter counter) {
        this.db = db;
        // The DAO is taken from db first, because the three history queries below are made through
        // it.
        this.historyDao = db.getHistoryDao();
        this.api = api;
        this.counter = counter;
        historyList = historyDao.getAll();
        favoriteHistoryList = historyDao.getFavorites();
        selectedHistory = historyDao.getLatest();
    }
}
