/*
 * Shows or hides the results sheet's toggle button as the bottom sheet moves. Any slide hides it,
 * settling expanded shows it, and settling collapsed hides it.
 */
package app.location;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import intrinsics.NullChecks;

import app.binding.LocationContentBinding;

public final class ResultsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final LocationFragment fragment;

    public ResultsSheetCallback(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        LocationContentBinding binding = fragment.binding;
        if (binding != null) {
            // 8 is View.GONE. This runs on every slide callback, so the button stays hidden for
            // the whole drag.
            binding.mUserInfoBinding.sheetButton.setVisibility(8);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        int visibility;
        switch (newState) {
            // 3 (expanded) maps to VISIBLE and 4 (collapsed) to GONE. Other states return early
            // and leave whatever onSlide set.
            case 3:
                visibility = 0;
                break;
            case 4:
                visibility = 8;
                break;
            default:
                return;
        }

        LocationContentBinding binding = fragment.binding;
        if (binding != null) {
            ImageButton sheetButton = binding.mUserInfoBinding.sheetButton;
            sheetButton.setVisibility(visibility);
        } else {
            // An unset binding throws, the same as in onSlide.
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }
}
