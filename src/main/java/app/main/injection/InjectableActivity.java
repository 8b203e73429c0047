package app.main.injection;

import androidx.lifecycle.e0_2;

import java.util.Objects;

/** Base activity used for Hilt injection. */
public abstract class InjectableActivity extends e.e_2 implements i7.b_2 {

  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public InjectableActivity() {
    super();
    n(new ActivityInjector(this));
  }

  @Override
  public final Object j() {
    // Double-checked locking: the volatile field makes the manager built under the lock visible to
    // other threads, so only one is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.j();
  }

  @Override
  public e0_2.b_2 k() {
    e0_2.b_2 factory = super.k();
    g7.a_2.c_2 assistedFactory = ((g7.a_2.a_3) b6.h_2.n(this, g7.a_2.a_3.class)).a();
    Objects.requireNonNull(assistedFactory);
    // Extras are null when the activity has no intent.
    return assistedFactory.a(this, getIntent() != null ? getIntent().getExtras() : null, factory);
  }

}
