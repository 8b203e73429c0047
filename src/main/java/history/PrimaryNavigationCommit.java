package history;

import androidx.fragment.app.a_2;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.o_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import g4.e_2;

/**
 * Created for a fragment that reached RESUMED. Every a() call builds and commits a new
 * transaction.
 */
public final class PrimaryNavigationCommit implements FragmentStateAdapter.d_2.b_2 {
  public final o_2 fragment;

  public PrimaryNavigationCommit(o_2 fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    o_2 fragment = this.fragment;
    e_2.i(fragment, "$fragment");
    d0_2 fragmentManager = fragment.u();
    a_2 transaction = new a_2(fragmentManager);
    d0_2 currentManager = fragment.U;
    // A fragment with no manager yet passes. One attached to a manager other than the
    // transaction's own fails here, before anything is committed.
    if (currentManager != null && currentManager != transaction.p) {
      throw new IllegalStateException(
          android.support.v4.media.c_2.h("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment ")
              .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }
    transaction.b(new l0_2.a_2(8, fragment));
    transaction.c();
  }

}
