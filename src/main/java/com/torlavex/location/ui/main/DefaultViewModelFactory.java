/*
 * Zero-argument function that ViewModelLazy calls to get the activity's default ViewModel factory.
 * The factory is fetched on each invoke, not stored at construction.
 */
package com.torlavex.location.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Function0;

import internal.Lambda;

public final class DefaultViewModelFactory extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
