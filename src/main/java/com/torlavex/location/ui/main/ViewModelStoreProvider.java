/*
 * Zero-argument function that ViewModelLazy calls to get the activity's ViewModelStore. The store
 * is read on each invoke, after construction.
 */
package com.torlavex.location.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        // The activity's store keeps view models across configuration changes, so the lazy view
        // model survives rotation.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }
}
