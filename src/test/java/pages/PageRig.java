/*
 * Test helpers that launch MainActivity through the launcher intent on a chosen page, load rows
 * into the app's database from a background thread and read the screen back as text. Background
 * work posts back to the main looper, so callers wait with waitFor or idle, which run that looper,
 * before checking the views. Queries and inserts go through the AppGraph of the current test's
 * application, which is new for each test.
 */
package pages;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavex.location.R;
import com.torlavex.location.di.AppGraph;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainActivity;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a user does and drives its history, bookmarks and nearby pages. */
public final class PageRig {
    private PageRig() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The object graph of this test's application (a new one for each test). */
    public static AppGraph graph() {
        return AppGraph.get(app());
    }

    public static HistoryModel row(String address, double lat, double lon, boolean fav, String node) {
        // The timestamp is two minutes before now; the row is inserted with id 0 and the given
        // favorite flag and note.
        return new HistoryModel(0L, address, lat, lon, fav, null, node, false, false, System.currentTimeMillis() - 120_000L);
    }

    public static void insert(HistoryModel... rows) throws Exception {
        // The graph is fetched on the test thread, before the work moves to a background thread.
        AppGraph graph = graph();
        background(() -> {
            for (HistoryModel row : rows) {
                graph.historyRepository.historyDao.insert(row);
            }
            return null;
        });
    }

    /** The launcher activity on the given page (0 location, 1 history, 2 bookmarks, 3 nearby). */
    public static <T extends Fragment> T open(Class<T> page, int position) throws Exception {
        // Called for its side effect: it makes sure the graph of this test's application exists
        // before the activity is launched.
        graph();
        // FileProvider keeps its roots across tests in a static cache; each test has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so it is reached through reflection and cleared.
        // Otherwise a FileProvider could resolve paths against the folders of an earlier test.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        final FragmentActivity host = activity;
        // The page fragment and its view only appear after posted transactions run, so the looper
        // is run until both exist.
        waitFor(() -> find(host, page) != null && find(host, page).getView() != null);
        return find(activity, page);
    }

    /**
     * Returns the first fragment of the given type, or null if there is none. If two pages share a
     * type, only the first one is found.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds with a 20 ms sleep, about 5 s in all. The looper is idled before each
        // check so that work posted by other threads runs.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * The work runs on a new thread while the caller blocks until it ends, so it is done away from
     * the main thread. task.get() rethrows a failure wrapped in ExecutionException.
     */
    public static <T> T background(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Thread thread = new Thread(task);
        thread.start();
        thread.join();
        return task.get();
    }

    /** The rows of a query on the app's database: columns joined by ':', rows by ' '. */
    public static String rows(String sql) throws Exception {
        AppGraph graph = graph();
        return background(() -> {
            StringBuilder out = new StringBuilder();
            try (Cursor c = graph.db.getOpenHelper().getReadableDatabase().query(sql)) {
                while (c.moveToNext()) {
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        // A NULL column reads as null, which append writes as the text "null".
                        out.append(i == 0 ? "" : ":").append(c.getString(i));
                    }
                    out.append(' ');
                }
            }
            // The trim removes the space after the last row; no rows give an empty string.
            return out.toString().trim();
        });
    }

    /** Every text shown under the view, joined by '|'. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only TextViews that are themselves VISIBLE are recorded, and every one, including the
        // last, is followed by '|'. Buttons extend TextView, so their labels appear too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        // Children are visited even when their group is hidden, so a visible TextView inside a
        // hidden group is still recorded.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static AlertDialog dialog() {
        // The cast throws ClassCastException if the latest dialog is not an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void click(AlertDialog dialog, int which) throws InterruptedException {
        dialog.getButton(which).performClick();
        // The click's result is often posted to the looper, so the looper is idled to run it
        // before the caller checks anything.
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent nextStarted() {
        // Each call takes the next recorded started intent off Robolectric's queue, so two calls
        // give two different intents.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Makes startActivity fail as on a device with no app for the intent. */
    public static void noAppsFor(boolean missing) {
        shadowOf(app()).checkActivities(missing);
    }
}
