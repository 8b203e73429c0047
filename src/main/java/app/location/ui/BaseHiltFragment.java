/*
 * Base for a Hilt-injected fragment. It wraps the host context once, injects once and builds the
 * component manager lazily. Both onAttach overloads run the same steps: create the wrapper if
 * absent, then inject. getContext and the layout inflater both return wrapped contexts, so code
 * that uses them sees the fragment's component.
 */
package app.location.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checks.StateChecks;
import app.context.ContextFlags;
import app.hilt.ComponentManager;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends Fragment implements ComponentManager {
    /**
     * Created on first attach and then reused, so later attaches must come from the same activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Guards inject so injection runs only once, even across repeated attaches.
     */
    public boolean injected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    /**
     * Read from ContextFlags when the wrapper is made. When true, getContext returns the wrapper
     * even if the base context is null.
     */
    public boolean usesDirectBootContext;

    public BaseHiltFragment(){
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.usesDirectBootContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come with the activity the existing wrapper was made for. A
        // different one fails the check.
        StateChecks.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context so views it inflates reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.usesDirectBootContext = ContextFlags.read(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HistoryFragmentInjector)generatedComponent()).injectHistoryFragment((HistoryFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so at most one manager is created even if threads race.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
