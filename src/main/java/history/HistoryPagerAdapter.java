/*
 * Supplies the four pages of a ViewPager2 and registers a callback, so that whichever page becomes
 * RESUMED is made its manager's primary navigation fragment.
 */
package history;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torlavex.location.ui.main.MainViewModel;

import androidx.fragment.app.Fragment;

import app.location.LocationFragment;
import app.location.ui.HistoryFragment;
import app.nearby.NearbyFragment;
import app.ui.dialogs.BookmarkFragment;

import kotlin.jvm.internal.Intrinsics;

/** Fragment Pager Adapter class */
public final class HistoryPagerAdapter extends FragmentStateAdapter {
  public HistoryPagerAdapter(FragmentActivity activity, MainViewModel viewModel) {
    super(activity);
    Intrinsics.checkNotNullParameter(viewModel, "navControllerViewModel");
    // From here on, every max-lifecycle change the adapter applies to a page passes through
    // MaxLifecycleProvider.
    registerFragmentTransactionCallback(new MaxLifecycleProvider());
  }

  @Override
  public int getItemCount() {
    // Must stay in step with createFragment, since ViewPager2 asks only for positions 0 to 3.
    return 4;
  }

  /** The pages in the order of the bottom navigation's items: location, history, bookmarks, nearby. */
  @Override
  public Fragment createFragment(int position) {
    // Position 0 and any unexpected position fall through to LocationFragment. A fresh instance is
    // built on each call, and the adapter then keeps and restores it.
    switch (position) {
      case 1:
        return new HistoryFragment();
      case 2:
        return new BookmarkFragment();
      case 3:
        return new NearbyFragment();
      default:
        return new LocationFragment();
    }
  }
}
