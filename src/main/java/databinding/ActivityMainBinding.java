/*
 * Holds the main screen's views, already found, so code reaches them without lookups; getRoot
 * hands back the root layout, which is the view the activity shows.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of activity_main: the root, the bottom navigation and the pager. */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNav;
    public final ViewPager2 viewPager;

    /**
     * Takes views that are already inflated and found; nothing is looked up here.
     */
    public ActivityMainBinding(ConstraintLayout root, BottomNavigationView bottomNav, ViewPager2 viewPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
