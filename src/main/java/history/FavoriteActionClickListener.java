/*
 * Handles one click by branching on kind, which is fixed at construction and decides both how
 * target and model are cast and what the click does. Kinds 0 and 1 forward a row's model to its
 * view holder's handler. Kind 2, and any kind other than 0 to 3, launch a background job that adds
 * the item as a favourite, show a toast and hide the dialog's add button. Kind 3 opens a share
 * chooser with the address text. A kind that does not match the objects passed in fails with
 * ClassCastException on the first click, not at construction.
 */
package history;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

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

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteActionClickListener implements View.OnClickListener {
  /**
   * 0 means a favourite row holder, 1 a nearby row holder, 2 the history screen, 3 the location
   * screen, and anything else the nearby screen; the value also fixes the classes target and model
   * must have.
   */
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
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(model, "$addr");
        HistoryHandler viewModel = holder.viewModel;
        // Holders copy the adapter's handler when they are created, so a holder built before a
        // handler was set keeps null and the click is dropped.
        if (viewModel != null) {
          viewModel.onHistoryClick(model);
          return;
        }
        return;
      case 1:
        NearbyAdapter.NearbyViewHolder holder2 = (NearbyAdapter.NearbyViewHolder) this.target;
        NearbyAddressModel model2 = (NearbyAddressModel) this.model;
        int defaultValue = NearbyAdapter.NearbyViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(holder2, "this$0");
        Intrinsics.checkNotNullParameter(model2, "$addr");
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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(model3, "$model");
        MainViewModel viewModel3 = fragment.viewModel;
        // Throws UninitializedPropertyAccessException when the fragment's view model was never
        // assigned; the bare throw after it is never reached.
        if (viewModel3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        long id = model3.getId();
        // The insert runs on the IO dispatcher inside the view model's scope, so it outlives the
        // fragment and is cancelled only when the view model is cleared; this method does not wait
        // for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddFavoriteCoroutine(viewModel3, id, null));
        Context context = fragment.getContext();
        // getContext is null once the fragment is detached, and the toast is then skipped. The
        // toast appears before the insert finishes, so it does not confirm that the insert
        // succeeded.
        if (context != null) {
          ToastUtils.showToast(context, fragment.getResources().getString(R.string.addedFav));
        }
        AbstractMainActionsBinding dialogBinding = fragment.dialogBinding;
        if (dialogBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
          throw null;
        }
        // 8 is View.GONE, so the add button is removed from the dialog's layout and the same item
        // is not offered for adding again while the dialog stays open.
        dialogBinding.addNodeButton.setVisibility(8);
        return;
      case 3:
        LocationFragment locationFragment = (LocationFragment) this.target;
        HistoryModel model4 = (HistoryModel) this.model;
        int defaultState = LocationFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(locationFragment, "this$0");
        Intrinsics.checkNotNullParameter(model4, "$model");
        // Only the address string is shared; unlike the share actions in the other listeners, no
        // coordinates or map link are added.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", locationFragment.requireContext().getResources().getString(R.string.app_name));
        intent.putExtra("android.intent.extra.TEXT", model4.getAddress());
        Context context2 = locationFragment.getContext();
        if (context2 != null) {
          // The chooser asks the user to pick a target app each time. With no attached context
          // nothing is shared.
          context2.startActivity(Intent.createChooser(intent, locationFragment.requireContext().getResources().getString(R.string.share)));
          return;
        }
        return;
      default:
        NearbyFragment fragment2 = (NearbyFragment) this.target;
        NearbyAddressModel model5 = (NearbyAddressModel) this.model;
        int nearbyDefault = NearbyFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(model5, "$model");
        // Here the work is tied to the fragment's lifecycle scope instead of a view model, so it
        // is cancelled if the fragment is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddNearbyFavoriteCoroutine(fragment2, model5, null));
        Context context3 = fragment2.getContext();
        if (context3 != null) {
          ToastUtils.showToast(context3, fragment2.getResources().getString(R.string.addedFav));
        }
        AbstractMainActionsBinding dialogBinding2 = fragment2.dialogBinding;
        if (dialogBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
          throw null;
        }
        dialogBinding2.addNodeButton.setVisibility(8);
        return;
    }
  }
}
