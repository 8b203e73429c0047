package app.location.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;
import androidx.lifecycle.e0_2;

import app.checks.StateChecks;
import app.context.ContextFlags;
import app.hilt.ComponentManager;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

/**
 * Wraps the host context once and injects members the first time it is attached. The Hilt
 * component is created lazily under componentLock.
 */
public abstract class BaseHiltFragment extends o_2 implements ComponentManager {
    public ContextWrapper contextWrapper;
    public boolean injected;
    public volatile f_2 componentManager;
    public final Object componentLock;

    public boolean usesDirectBootContext;

    public BaseHiltFragment(){
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public Context o() {
        // Returns null when the base context is null and usesDirectBootContext is false. Otherwise
        // it returns the wrapper, creating it if needed.
        if (super.o() == null && !this.usesDirectBootContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public void H(final Context context) {
        super.H(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void G(final Activity activity) {
        super.g0 = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must come with the same activity as f_2.b of the existing wrapper. A
        // different one fails the check.
        StateChecks.check(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater N(final Bundle bundle) {
        LayoutInflater cloneInContext = super.N(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
    }

    public final void ensureContextWrapper() {
        // Built only once. Later calls keep the first wrapper and flag even if the base context
        // changes.
        if (this.contextWrapper == null) {
            Context context = super.o();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.usesDirectBootContext = ContextFlags.read(super.o());
        }
    }

    public void inject() {
        // The flag is set before injecting, so repeated attach callbacks inject at most once.
        if (!this.injected) {
            this.injected = true;
            ((HistoryFragmentInjector)generatedComponent()).injectHistoryFragment((HistoryFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so the unlocked read sees a fully
        // built instance, and the lock lets only one be created.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.j();
    }

    @Override
    public e0_2.b_2 k() {
        return ViewModelFactories.forFragment(this, super.k());
    }
}
