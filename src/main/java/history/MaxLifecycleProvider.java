/*
 * Hooks into FragmentStateAdapter's max-lifecycle updates. For a fragment about to become RESUMED
 * it returns a PrimaryNavigationCommit, which the adapter runs after the update.
 */
package history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLifecycleProvider extends FragmentStateAdapter.FragmentTransactionCallback {
  @Override
  public FragmentStateAdapter.FragmentTransactionCallback.OnPostEventListener onFragmentMaxLifecyclePreUpdated(Fragment fragment, Lifecycle.State maxLifecycleState) {
    // Both arguments must be non-null; a null fails fast before any listener is built.
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(maxLifecycleState, "maxLifecycleState");
    // Only RESUMED gets a commit object; every other state shares the superclass's no-op listener.
    return maxLifecycleState == Lifecycle.State.RESUMED ? new PrimaryNavigationCommit(fragment) : super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState);
  }
}
