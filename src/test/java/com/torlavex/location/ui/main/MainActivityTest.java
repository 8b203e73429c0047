/*
 * Checks that MainActivity opens on the location page with a four-item bottom navigation, and that
 * selecting each item brings the matching ViewPager2 page to the resumed state. It also checks
 * that every page's view model holds the same history repository as the application's AppGraph.
 * page() idles the main looper before looking up a fragment, because ViewPager2 adds its pages
 * through posted fragment transactions.
 */
package com.torlavex.location.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlavex.location.R;
import com.torlavex.location.di.App;
import com.torlavex.location.di.AppGraph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.LocationFragment;
import app.location.ui.HistoryFragment;
import app.nearby.NearbyFragment;
import app.ui.dialogs.BookmarkFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set again before every test, because Robolectric gives each test a new application.
     */
    private Application app;

    @Before
    public void setUp() {
        // Granting the location permission up front keeps the location page from stopping at a
        // permission request.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No network: the map asks for no tiles.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, and the item
     * id equals the position by default. The lookup returns null if the page has not been added
     * yet.
     */
    private static Fragment page(MainActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Every page type keeps its own viewModel field. Any type other than the first three falls
     * through to the NearbyFragment cast and throws ClassCastException.
     */
    private MainViewModel viewModelOf(Fragment page) {
        if (page instanceof LocationFragment) {
            return ((LocationFragment) page).viewModel;
        } else if (page instanceof HistoryFragment) {
            return ((HistoryFragment) page).viewModel;
        } else if (page instanceof BookmarkFragment) {
            return ((BookmarkFragment) page).viewModel;
        }
        return ((NearbyFragment) page).viewModel;
    }

    @Test
    public void startsToTheLocationPageWithTheBottomNavigation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // AppGraph.get relies on the application being the app's own App class, which is what the
        // manifest sets up under Robolectric.
        assertTrue(app instanceof App);
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottomNav);
        assertEquals(4, bottomNav.getMenu().size());
        assertEquals(R.id.navLocation, bottomNav.getSelectedItemId());
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        Fragment location = page(activity, 0);
        assertTrue(location instanceof LocationFragment);
        assertTrue(location.isResumed());
        assertNotNull(location.getView().findViewById(R.id.mapView));
        // assertSame, not assertEquals: the page and the graph must share one repository instance,
        // not two equal ones.
        assertSame(AppGraph.get(app).historyRepository, viewModelOf(location).historyRepository);
        // The activity's viewModel is read through getValue(); if it is not a MainViewModel the
        // comparison is made against null and fails.
        assertSame(AppGraph.get(app).historyRepository, activity.viewModel.getValue() instanceof MainViewModel
                ? ((MainViewModel) activity.viewModel.getValue()).historyRepository : null);
    }

    @Test
    public void eachNavigationItemShowsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottomNav);
        ViewPager2 viewPager = activity.findViewById(R.id.viewPager);
        // The three arrays are parallel, so index i gives the menu item, the page position it must
        // select and that page's fragment type. Location is visited last, so the test also checks
        // a move back from the final page to page 0.
        int[] items = {R.id.navHistory, R.id.navBookmarks, R.id.navNearby, R.id.navLocation};
        int[] pages = {1, 2, 3, 0};
        Class<?>[] types = {HistoryFragment.class, BookmarkFragment.class, NearbyFragment.class, LocationFragment.class};

        for (int i = 0; i < items.length; i++) {
            bottomNav.setSelectedItemId(items[i]);
            // setSelectedItemId changes the pager's current item at once; only the fragment itself
            // needs the looper to be idled.
            assertEquals(pages[i], viewPager.getCurrentItem());
            Fragment page = page(activity, pages[i]);
            assertTrue(types[i].isInstance(page));
            assertTrue(page.isResumed());
            assertNotNull(page.getView());
            assertSame(AppGraph.get(app).historyRepository, viewModelOf(page).historyRepository);
        }
    }
}
