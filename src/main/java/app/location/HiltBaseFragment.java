/*
 * Base fragment that gives the fragment a context wrapper tied to its injection component and
 * injects dependencies when it is attached. initializeContext creates contextWrapper once, and
 * getContext and the layout inflater both build on it. generatedComponent lazily creates a single
 * FragmentComponentManager, and inject casts its component to FragmentInjector. Both onAttach
 * overloads call initializeContext before inject, so the context exists when injection runs.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentHolder;
import contextfix.ContextFixSettings;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import util.StateChecks;
import viewmodels.FragmentFactories;

public abstract class HiltBaseFragment extends Fragment implements ComponentHolder {

    // Context wrapper handed out by getContext()
    public ContextWrapper contextWrapper;
    /**
     * Set from ContextFixSettings.isFixDisabled. When true, getContext still returns the wrapper
     * after the superclass context has become null.
     */
    public boolean hasGeneratedContext;

    // Generated components, do not directly access

    public volatile FragmentComponentManager componentManager;
    /**
     * Only guards the first creation of componentManager; the field is volatile, so threads that
     * skip the lock still see a fully built manager.
     */
    public final Object componentLock = new Object();


    /**
     * Keeps repeated attaches from injecting the same fragment twice.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated attach must come from the activity the existing wrapper was built for,
        // because the wrapper is never rebuilt; a different activity fails checkState.
        StateChecks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating views through the wrapped context lets those views reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless hasGeneratedContext was set at wrapper creation.
        if (super.getContext() == null && !hasGeneratedContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    public final void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGeneratedContext = ContextFixSettings.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check skips locking once the manager exists, and
        // the locked check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the default ViewModelProvider.Factory so that ViewModels can be injected.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the call, so a reentrant inject does nothing. The cast means only
        // a LocationFragment subclass can be injected here.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((app.location.LocationFragment) this);
        }
    }
}
