/*
 * Registers an ActivityInjector at construction so injection runs when the context becomes
 * available. It builds its Hilt activity component lazily on first request and routes default view
 * model creation through Hilt's activity factory.
 */
package app.main.injection;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base activity used for Hilt injection. */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  /**
   * Read and set by ActivityInjector so that injection runs at most once per instance.
   */
  public boolean injected = false;

  public InjectableActivity() {
    super();
    addOnContextAvailableListener(new ActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager, and the second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    DefaultViewModelFactories.InternalFactoryFactory assistedFactory = EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class).getHiltInternalFactoryFactory();
    Objects.requireNonNull(assistedFactory);
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }

}
