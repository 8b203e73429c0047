/*
 * Keeps one application component manager whose supplier builds the hand-written application
 * component from this application, and forces that build at startup. Hilt's activity and fragment
 * managers fetch the component through generatedComponent.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the application: holds the application's component (the root of the hand-written
 * components in {@link AppComponents}), which Hilt's activity and fragment managers reach through
 * it, and builds it before the application is created.
 */
public abstract class BaseLocationApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * ApplicationComponentManager keeps the first component its supplier returns, so
     * SingletonComponent and its AppGraph lookup are made only once.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponents.SingletonComponent(BaseLocationApplication.this);
        }
    });

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Built before super.onCreate, so the component and its graph already exist for anything
        // that runs during or after it.
        generatedComponent();
        super.onCreate();
    }
}
