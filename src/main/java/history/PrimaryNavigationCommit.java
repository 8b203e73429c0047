/*
 * Runs after a ViewPager2 page reaches RESUMED and makes that page the primary navigation
 * fragment, using a synchronous transaction on the page's parent FragmentManager.
 */
package history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryNavigationCommit implements FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener {
  public final Fragment fragment;

  public PrimaryNavigationCommit(Fragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onPost() {
    Fragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "$fragment");
    // getParentFragmentManager throws IllegalStateException if the fragment is not attached to a
    // manager at this point.
    FragmentManager fragmentManager = fragment.getParentFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    FragmentManager currentManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
    // Refuses to mark the fragment as primary when, while it is added, its parent manager is not
    // the one the transaction belongs to.
    if (currentManager != null && currentManager != fragmentManager) {
      throw new IllegalStateException(
          new StringBuilder("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment ")
              .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }
    transaction.setPrimaryNavigationFragment(fragment);
    // commitNow applies the change before onPost returns, so the new primary fragment takes effect
    // at once; a transaction committed this way cannot be added to the back stack.
    transaction.commitNow();
  }

}
