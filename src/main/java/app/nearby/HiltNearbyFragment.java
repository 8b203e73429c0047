/*
 * Sets up dependency injection for the nearby page. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects the page once through a FragmentComponentManager
 * that is built lazily. getContext returns the same wrapper, and layout inflaters are built from
 * it, so views and lookups resolve against the fragment's component.
 */
package app.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.address.AddressFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of the nearby page, like the other pages' bases: wraps the page's context for its
 * component, injects the page once on attach and gives it the view model factory of the
 * components.
 */
public abstract class HiltNearbyFragment extends AddressFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean fixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the same activity. A fragment moved to a new activity
        // would keep a wrapper around the old one, so this throws instead.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // In androidx, onAttach(Context) also runs the Activity overload, so both may run on one
        // attach. The null check in initializeContext and the injected flag make the second pass
        // do nothing.
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null; unless the fix is disabled, the page returns
        // null then instead of building a wrapper around nothing.
        if (super.getContext() == null && !fixDisabled) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        // The wrapper and the flag are built only once and kept for the life of this fragment
        // object.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the built manager visible to other
        // threads, and the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a call made again during injection does not inject
        // twice.
        if (!injected) {
            injected = true;
            ((NearbyFragmentInjector) generatedComponent()).injectNearbyFragment((NearbyFragment) this);
        }
    }
}
