package history;

import androidx.fragment.app.o_2;
import androidx.lifecycle.j_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import g4.e_2;

public final class MaxLifecycleProvider extends FragmentStateAdapter.d_2 {
  @Override
  public FragmentStateAdapter.d_2.b_2 a(o_2 fragment, j_2.c_2 maxLifecycleState) {
    e_2.i(fragment, "fragment");
    e_2.i(maxLifecycleState, "maxLifecycleState");
    // Only RESUMED gets a commit object; every other state shares the single d_2.a instance.
    return maxLifecycleState == j_2.c_2.RESUMED ? new PrimaryNavigationCommit(fragment) : FragmentStateAdapter.d_2.a;
  }
}
