/*
 * View model shared by the main activity and its pager pages. Besides its own message, map and
 * address LiveData, it re-exposes the history repository's LiveData objects, not copies, so pages
 * see repository updates directly. bookmarkListLiveData and historyListLiveData are the same
 * object. loadHistory forces those Room-backed lists to re-query by marking the `history` table as
 * changed.
 */
package com.torlavex.location.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torlavex.location.model.MapFuncModel;
import com.torlavex.location.retrofit.model.LocationFormattedAddress;
import com.torlavex.location.room.model.HistoryModel;

import core.BaseViewModel;
import core.HistoryRepository;

import data.GeocodingSource;
import data.LocationRepository;
import data.VisitCounter;

import events.Event;

import java.util.List;

public final class MainViewModel extends BaseViewModel<Object> {
    public final LocationRepository locationRepository;
    public final GeocodingSource geocodingSource;
    public final HistoryRepository historyRepository;
    /**
     * MainActivity observes this with ConsumableEventObserver for the activity's lifetime.
     */
    public final MutableLiveData<Event<Object>> messageLiveData;
    public final MutableLiveData<MapFuncModel> mapFuncLiveData;
    public final MutableLiveData<LocationFormattedAddress> addressLiveData;
    public final LiveData<List<HistoryModel>> historyListLiveData;
    public final LiveData<List<HistoryModel>> favoriteHistoryListLiveData;
    public final LiveData<HistoryModel> selectedHistoryLiveData;
    /** The list the history page's list binding (fragment_history) observes: the history. */
    public final LiveData<List<HistoryModel>> bookmarkListLiveData;
    /** Visits of the location page, for the feedback prompt. */
    public final VisitCounter counter;

    public MainViewModel(LocationRepository locationRepository, GeocodingSource geocodingSource, HistoryRepository historyRepository) {
        super();
        this.locationRepository = locationRepository;
        this.geocodingSource = geocodingSource;
        this.historyRepository = historyRepository;
        messageLiveData = new MutableLiveData<>();
        mapFuncLiveData = new MutableLiveData<>();
        addressLiveData = new MutableLiveData<>();
        historyListLiveData = historyRepository.historyList;
        favoriteHistoryListLiveData = historyRepository.favoriteHistoryList;
        selectedHistoryLiveData = historyRepository.selectedHistory;
        // The same object as historyListLiveData, so both fields always emit identical lists.
        bookmarkListLiveData = historyRepository.historyList;
        counter = historyRepository.counter;
    }

    /** Reads the history lists again from the database, for the observers they have. */
    public void loadHistory() {
        // Marks `history` as changed in the invalidation tracker, so LiveData from queries on that
        // table re-run. The name must match the table the tracker watches.
        historyRepository.db.getInvalidationTracker().notifyObserversByTableNames("history");
    }
}
