package history;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.binding.AbstractMainActionsBinding;
import app.location.LocationFragment;
import app.location.ui.HistoryFragment;
import app.main.injection.AddFavoriteCoroutine;
import app.nearby.AddNearbyFavoriteCoroutine;
import app.nearby.NearbyFragment;
import app.util.ToastUtils;

import com.torlavex.location.R;
import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.room.model.HistoryModel;
import com.torlavex.location.ui.main.MainViewModel;

import f8.e0_2;
import g4.e_2;

/**
 * kind selects the casts and the action. 0 and 1 forward a history or nearby item to its holder's
 * handler, 2 and the default add a favorite, and 3 shares an address.
 */
public final class FavoriteActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object model;

  public FavoriteActionClickListener(Object target, Object model, int kind) {
    this.kind = kind;
    this.target = target;
    this.model = model;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        FavoriteAdapter.FavoriteViewHolder holder = (FavoriteAdapter.FavoriteViewHolder) this.target;
        HistoryModel model = (HistoryModel) this.model;
        e_2.i(holder, "this$0");
        e_2.i(model, "$addr");
        HistoryHandler viewModel = holder.viewModel;
        if (viewModel != null) {
          viewModel.onHistoryClick(model);
          return;
        }
        return;
      case 1:
        NearbyAdapter.NearbyViewHolder holder2 = (NearbyAdapter.NearbyViewHolder) this.target;
        NearbyAddressModel model2 = (NearbyAddressModel) this.model;
        int defaultValue = NearbyAdapter.NearbyViewHolder.DEFAULT_VALUE;
        e_2.i(holder2, "this$0");
        e_2.i(model2, "$addr");
        NearbyHandler viewModel2 = holder2.viewModel;
        if (viewModel2 != null) {
          viewModel2.onNearbyClick(model2);
          return;
        }
        return;
      case 2:
        HistoryFragment fragment = (HistoryFragment) this.target;
        HistoryModel model3 = (HistoryModel) this.model;
        int items = HistoryFragment.historyItems;
        e_2.i(fragment, "this$0");
        e_2.i(model3, "$model");
        MainViewModel viewModel3 = fragment.viewModel;
        // An unset viewModel ends the click with an exception before any favorite is added.
        if (viewModel3 == null) {
          e_2.q("viewModel");
          throw null;
        }
        long id = model3.getId();
        fa.a_2.p(fa.a_2.n(viewModel3), e0_2.b, 0, new AddFavoriteCoroutine(viewModel3, id, null), 2, null);
        Context context = fragment.o();
        if (context != null) {
          ToastUtils.showToast(context, fragment.x().getString(R.string.addedFav));
        }
        AbstractMainActionsBinding dialogBinding = fragment.dialogBinding;
        // This is checked after the launch and the toast, so an unset dialogBinding throws only
        // once both have happened.
        if (dialogBinding == null) {
          e_2.q("dialogBinding");
          throw null;
        }
        // 8 is View.GONE; the add button stays hidden after one add from this dialog.
        dialogBinding.addNodeButton.setVisibility(8);
        return;
      case 3:
        LocationFragment locationFragment = (LocationFragment) this.target;
        HistoryModel model4 = (HistoryModel) this.model;
        int defaultState = LocationFragment.DEFAULT_STATE;
        e_2.i(locationFragment, "this$0");
        e_2.i(model4, "$model");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", locationFragment.a0().getResources().getString(R.string.app_name));
        // Unlike the other share actions, the text is the address alone, with no coordinates or
        // map link.
        intent.putExtra("android.intent.extra.TEXT", model4.getAddress());
        Context context2 = locationFragment.o();
        if (context2 != null) {
          context2.startActivity(Intent.createChooser(intent, locationFragment.a0().getResources().getString(R.string.share)));
          return;
        }
        return;
      default:
        NearbyFragment fragment2 = (NearbyFragment) this.target;
        NearbyAddressModel model5 = (NearbyAddressModel) this.model;
        int nearbyDefault = NearbyFragment.DEFAULT_VALUE;
        e_2.i(fragment2, "this$0");
        e_2.i(model5, "$model");
        // Nearby favorites pass the whole model, while history favorites pass only the id.
        fa.a_2.p(r2.a_2.e(fragment2), e0_2.b, 0, new AddNearbyFavoriteCoroutine(fragment2, model5, null), 2, null);
        Context context3 = fragment2.o();
        if (context3 != null) {
          ToastUtils.showToast(context3, fragment2.x().getString(R.string.addedFav));
        }
        AbstractMainActionsBinding dialogBinding2 = fragment2.dialogBinding;
        if (dialogBinding2 == null) {
          e_2.q("dialogBinding");
          throw null;
        }
        dialogBinding2.addNodeButton.setVisibility(8);
        return;
    }
  }
}
