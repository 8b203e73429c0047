/*
 * Click listener shared by three owners, chosen by an action code. Code 0 launches
 * HistoryActionCoroutine on the HistoryFragment's lifecycle scope with the background dispatcher.
 * Code 1 sets the bottom sheet to state 4, which is BottomSheetBehavior.STATE_COLLAPSED. Any other
 * code asks the AddressFragment to refresh its location. The owner's type must match the code, or
 * the cast throws.
 */
package app.location.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torlavex.location.R;

import app.address.AddressFragment;
import app.coroutines.CoroutineDispatchers;
import app.launch.CoroutineLauncher;
import scopes.LifecycleScopes;
import app.messages.MessageUtils;
import app.util.NullChecks;

public final class FragmentClickListener implements View.OnClickListener {
    public FragmentClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    public final int action;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final HistoryFragment fragment = (HistoryFragment)this.owner;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                // Tied to the fragment's lifecycle scope, so the work belongs to that owner's
                // lifetime.
                CoroutineLauncher.launch(LifecycleScopes.forOwner(fragment), CoroutineDispatchers.background, 0, new HistoryActionCoroutine(fragment, null), 2, null);
                break;
            case 1:
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)this.owner;
                NullChecks.checkParameterNotNull(bottomSheetBehavior, "$bottomSheetBehavior");
                bottomSheetBehavior.setState(4);
                break;
            default:
                final AddressFragment fragment1 = (AddressFragment)this.owner;
                NullChecks.checkParameterNotNull(fragment1, "this$0");
                // The refresh is requested first. The waiting notice appears only if a context is
                // still available.
                fragment1.refreshLocation();
                final Context context = fragment1.getContext();
                if (context != null) {
                    MessageUtils.show(context, fragment1.getResources().getString(R.string.gpsWaiting));
                    break;
                }
                break;
        }
    }
}
