/*
 * Supplies Hilt support for BookmarkFragment: a context wrapper tied to a lazily built fragment
 * component, a layout inflater and view-model factory that go through it, and member injection on
 * attach. Both onAttach overloads call ensureContext before injectOnce, so the wrapper exists
 * before injection, and the injected flag keeps injection to a single run when both are invoked.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentSource;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hiltsupport.ContextFixFlags;

import util.StateChecks;

import viewmodels.ViewModelFactories;

public abstract class HiltFragment extends Fragment implements GeneratedComponentSource {
    public ContextWrapper baseContext;
    public boolean contextInjected;
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment re-attached to a different activity would keep a wrapper around the old one,
        // so that case fails here instead.
        boolean isSameActivity = this.baseContext == null || FragmentComponentManager.findActivity(this.baseContext) == activity;
        StateChecks.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater delegateInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment can reach its
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(delegateInflater, this));
    }

    public final void ensureContext() {
        // Built once; later calls keep the first wrapper, which is why onAttach checks that the
        // activity has not changed.
        if (this.baseContext == null) {
            Context context = super.getContext();
            this.baseContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = ContextFixFlags.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless the flag set in
        // ensureContext is on, in which case the wrapper is built or reused.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a second attach callback during or after
            // injection does not inject again.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((BookmarkFragment) this);
        }
    }
}
