/*
 * Exercises HistoryDao against an in-memory Room database whose queries and LiveData updates all
 * run on the calling thread. Each write is therefore reflected in the observed lists before the
 * next line runs. A second test builds a file database whose history table has the wrong shape and
 * expects Room's schema check to refuse it. runArchTasksInline must run before the database is
 * built, and tearDown restores the default executors.
 */
package history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.torlavex.location.room.database.LocationDB;
import com.torlavex.location.room.model.HistoryModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {
    private LocationDB db;
    private HistoryDao dao;

    /** Runs Room's LiveData work and main-thread posts at once, on the calling thread. */
    public static void runArchTasksInline() {
        // Reporting every thread as the main thread lets LiveData's main-thread checks pass on the
        // test thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable r) { r.run(); }
            @Override public void postToMainThread(Runnable r) { r.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @Before
    public void setUp() {
        runArchTasksInline();
        // With the query executor set to Runnable::run, Room runs its invalidation work inline, so
        // observed LiveData is refreshed right after each insert, update or delete.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocationDB.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        dao = db.getHistoryDao();
    }

    @After
    public void tearDown() {
        db.close();
        // A null delegate puts ArchTaskExecutor back on its default executors, so later tests do
        // not inherit the inline ones.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private static <T> T value(LiveData<T> live) {
        // LiveData computes nothing until it has an active observer. Observing it forever makes
        // Room run the query, and because everything runs inline the value is ready on the next
        // line.
        live.observeForever(v -> { });
        return live.getValue();
    }

    private static HistoryModel row(String address) {
        // Id 0 lets Room assign the next autoincrement id: 1, 2, 3 for the first three inserts.
        return new HistoryModel(0L, address, 1.5, 2.5, null, null, null, false, false, 7L);
    }

    @Test
    public void eachOperationUpdatesTheLists() {
        LiveData<List<HistoryModel>> all = dao.getAll();
        LiveData<List<HistoryModel>> favorites = dao.getFavorites();
        LiveData<HistoryModel> latest = dao.getLatest();
        assertTrue(value(all).isEmpty());
        assertNull(value(latest));
        assertEquals(1L, dao.insert(row("a")));
        assertEquals(2L, dao.insert(row("b")));
        assertEquals(3L, dao.insert(row("c")));
        // getAll lists the newest row first, so "c" (id 3) is at index 0.
        assertEquals("c", all.getValue().get(0).getAddress());
        assertEquals(new HistoryModel(3L, "c", 1.5, 2.5, null, null, null, false, false, 7L), latest.getValue());
        assertTrue(value(favorites).isEmpty());

        // setFavorite returns the number of rows it changed, here 1.
        assertEquals(1, dao.setFavorite(1L));
        dao.setFavorite(2L);
        assertEquals(2, favorites.getValue().size());
        // Favorites hold ids 1 and 2. The row at index 1 is checked, showing that the favorite
        // flag reads back as TRUE.
        assertEquals(Boolean.TRUE, favorites.getValue().get(1).getFav());
        dao.unsetFavorite(2L);
        assertEquals(1L, favorites.getValue().get(0).getId());
        // The count is 3, every row in the table, not just the one row that was still a favorite.
        assertEquals(3, dao.unsetAllFavorites());
        assertTrue(favorites.getValue().isEmpty());

        dao.updateNode(2L, "note");
        // With the order c, b, a, index 1 is row b, whose id is 2.
        assertEquals("note", all.getValue().get(1).getNode());
        assertEquals(1, dao.deleteById(3L));
        // Removing id 3 makes id 2 the latest row.
        assertEquals(2L, latest.getValue().getId());
        assertEquals(2, all.getValue().size());
        dao.delete();
        assertTrue(all.getValue().isEmpty());
        assertNull(latest.getValue());

        // 101 inserts show that getAll caps its list at 100 rows, newest first, so "r100" leads.
        for (int i = 0; i < 101; i++) {
            dao.insert(row("r" + i));
        }
        assertEquals(100, all.getValue().size());
        assertEquals("r100", all.getValue().get(0).getAddress());
    }

    @Test
    public void openingAWrongTableFailsValidation() {
        Context context = RuntimeEnvironment.getApplication();
        // The file is built by hand with an incomplete history table and marked as version 1. Room
        // then opens it as an existing database and checks its schema instead of creating the
        // table itself.
        SQLiteDatabase wrong = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("wrong.db"), null);
        wrong.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, address TEXT)");
        wrong.setVersion(1);
        wrong.close();
        LocationDB opened = Room.databaseBuilder(context, LocationDB.class, "wrong.db").allowMainThreadQueries().build();
        try {
            // The schema check only runs when the database is first opened, so a writable database
            // is requested here to trigger it.
            opened.getOpenHelper().getWritableDatabase();
            fail("a wrong table must not open");
        } catch (IllegalStateException e) {
            // Room's message lists the expected and the found table; the missing
            // current_time_milli column must appear in it.
            assertTrue(e.getMessage(), e.getMessage().contains("Expected:"));
            assertTrue(e.getMessage(), e.getMessage().contains("Found:"));
            assertTrue(e.getMessage(), e.getMessage().contains("current_time_milli"));
        } finally {
            opened.close();
        }
    }
}
