/*
 * Maps a bottom navigation click to a ViewPager2 page by the item's place in ITEMS.
 */
package navigation;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlavex.location.R;

/**
 * Shows the page of the selected bottom navigation item: location, history, bookmarks, nearby, in
 * the order of the pager's pages.
 */
public final class PagerNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The index here is the page number: navBookmarks is at index 2, so it shows page 2.
     */
    private static final int[] ITEMS = {R.id.navLocation, R.id.navHistory, R.id.navBookmarks, R.id.navNearby};

    public final ViewPager2 viewPager;

    public PagerNavigationListener(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        for (int page = 0; page < ITEMS.length; page++) {
            if (ITEMS[page] == item.getItemId()) {
                // Passing false switches at once, without scrolling through the pages in between.
                viewPager.setCurrentItem(page, false);
                return true;
            }
        }
        // An unknown item returns false, so the navigation bar leaves it unselected.
        return false;
    }
}
