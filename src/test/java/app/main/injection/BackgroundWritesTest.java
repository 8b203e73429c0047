/*
 * Runs each history write of MainViewModel through the same coroutine launch the pages use, then
 * reads the history table directly to check that the write landed. setUp builds an in-memory Room
 * database without main-thread queries, so every write has to run off the main thread. run
 * launches one coroutine object in the view model's scope on the IO dispatcher and polls until it
 * finishes. rows renders the table in id order, so each check is a string comparison. The single
 * test chains the writes, and each expected string builds on the table state the previous write
 * left.
 */
package app.main.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import app.launch.CoroutineLauncher;

import com.torlavex.location.di.AppGraph;
import com.torlavex.location.room.database.LocationDB;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import core.HistoryRepository;

import data.GeocodingSource;
import data.LocationRepository;
import data.VisitCounter;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each write launched as the pages launch it: in viewModelScope on the IO dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWritesTest {
    private LocationDB db;
    private MainViewModel viewModel;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // No allowMainThreadQueries: a write on the main thread would fail.
        db = Room.inMemoryDatabaseBuilder(context, LocationDB.class).build();
        // The repository behind the view model uses this same db, so writes made through viewModel
        // are what rows() reads back.
        viewModel = new MainViewModel(new LocationRepository(context), new GeocodingSource(context),
                new HistoryRepository(db, AppGraph.createApi(null),
                        new VisitCounter(context.getSharedPreferences("test", Context.MODE_PRIVATE))));
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void run(Function2<Object, Object, Object> block) throws InterruptedException {
        Job job = CoroutineLauncher.launch(CoroutineLauncher.viewModelScope(viewModel), Dispatchers.getIO(), 0, block, 2, null);
        // Polls at most 200 times, 20 ms apart, so it waits about four seconds. A job that ended
        // with an exception also reports isCancelled, so a write that threw fails the second
        // assert below.
        for (int i = 0; i < 200 && !job.isCompleted(); i++) {
            Thread.sleep(20);
        }
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
    }

    private String rows() {
        StringBuilder out = new StringBuilder();
        // Reads through the open helper rather than a DAO, so the check does not rest on the code
        // under test. getString on a NULL node gives null, which StringBuilder appends as the text
        // null.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT id, fav, node FROM history ORDER BY id")) {
            while (c.moveToNext()) {
                out.append(c.getLong(0)).append(':').append(c.getString(1)).append(':').append(c.getString(2)).append(' ');
            }
        }
        // trim drops the trailing space after the last row, and a table with no rows yields an
        // empty result.
        return out.toString().trim();
    }

    @Test
    public void eachWriteReachesTheDatabase() throws Exception {
        // The expected strings below take a, b and c to have ids 1, 2 and 3, which are the ids the
        // coroutines are given.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO history (address, fav, current_time_milli) VALUES ('a', 0, 1), ('b', 0, 2), ('c', 0, 3)");
        run(new AddFavoriteCoroutine(viewModel, 1L, null));
        assertEquals("1:1:null 2:0:null 3:0:null", rows());
        run(new SaveNodeCoroutine(viewModel, 1L, "note", null));
        run(new AddFavoriteCoroutine(viewModel, 2L, null));
        assertEquals("1:1:note 2:1:null 3:0:null", rows());
        // Unsetting favourite 1 leaves its note in place, which the next expected string shows.
        run(new DeleteFavoriteCoroutine(viewModel, 1L, null));
        assertEquals("1:0:note 2:1:null 3:0:null", rows());
        // Clearing favourites resets every fav to 0 but keeps the rows and notes. The two deletes
        // that follow remove rows, first one by id and then all of them.
        run(new ClearFavoritesCoroutine(viewModel, null));
        assertEquals("1:0:note 2:0:null 3:0:null", rows());
        run(new DeleteHistoryCoroutine(viewModel, 2L, null));
        assertEquals("1:0:note 3:0:null", rows());
        run(new ClearHistoryCoroutine(viewModel, null));
        assertEquals("", rows());
    }
}
