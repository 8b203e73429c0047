package history;

import androidx.fragment.app.u_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torlavex.location.ui.main.MainViewModel;

import g4.e_2;

/** Fragment Pager Adapter class */
public final class HistoryPagerAdapter extends FragmentStateAdapter {
  public HistoryPagerAdapter(u_2 activity, MainViewModel viewModel) {
    super(activity);
    // viewModel is checked but not kept; nothing in this adapter refers to it later.
    e_2.i(viewModel, "navControllerViewModel");
    this.j.a.add(new MaxLifecycleProvider());
  }

  @Override
  public int c() {
    // The page count is fixed and does not depend on any data.
    return 4;
  }
}
