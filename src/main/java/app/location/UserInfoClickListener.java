/*
 * Shows the info dialog with the ic_info icon and the userInfoDialog text when the view is
 * clicked.
 */
package app.location;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlavex.location.R;

import compat.ContextResources;
import dialogs.InfoDialog;
import intrinsics.NullChecks;

public final class UserInfoClickListener implements View.OnClickListener {

    public final LocationFragment fragment;

    public UserInfoClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Fragment fragment = this.fragment;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        // requireContext throws if the fragment is not attached, so no dialog opens then.
        Context context = fragment.requireContext();
        Drawable drawable = ContextResources.Drawables.getDrawable(context, R.drawable.ic_info);
        // Throws if the drawable lookup returns null, before InfoDialog.show is reached.
        NullChecks.checkNotNull(drawable);
        InfoDialog.show(drawable, R.string.userInfoDialog, fragment.requireContext());
    }
}
