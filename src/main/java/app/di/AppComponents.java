/*
 * Stands in for Hilt's generated components as a chain of references. The application component
 * owns the object graph, and each retained component and each activity component point back to it.
 * Fragment components point to their activity component. View model components read the graph
 * through the application component, so every MainViewModel shares the graph's sources. Hilt's
 * managers reach each level through the builder and entry-point methods implemented here, going
 * from the application down to the view model.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.torlavex.location.di.AppGraph;
import com.torlavex.location.ui.main.MainActivity;
import com.torlavex.location.ui.main.MainViewModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.location.LocationFragment;
import app.location.ui.HistoryFragment;
import app.location.ui.HistoryFragmentInjector;
import app.main.injection.MainActivityInjector;
import app.nearby.NearbyFragment;
import app.nearby.NearbyFragmentInjector;
import app.ui.dialogs.BookmarkFragment;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The components Hilt's managers ask for, written by hand in place of the generated ones: one for
 * the application (holding the object graph), one retained per activity, one per activity, one per
 * fragment and one per view model. The only object they hand out is MainViewModel, built from the
 * object graph's location repository, geocoding source and history repository.
 */
public final class AppComponents {

    /** The names of the view models the components build, as HiltViewModelFactory looks them up. */
    public static final Set<String> VIEW_MODEL_KEYS = Collections.singleton(MainViewModel.class.getName());

    private AppComponents() {
    }

    /** The application's component. */
    public static final class SingletonComponent implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        /**
         * The application this component was built for; it is also handed to the view model
         * factory as its Application.
         */
        public final Application application;
        /**
         * Read once in the constructor; every view model component reaches the graph through this
         * field, so they all share it.
         */
        public final AppGraph graph;

        public SingletonComponent(Application application) {
            this.application = application;
            this.graph = AppGraph.get(application);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each build makes a new retained component that refers to this one; the builder has
            // no inputs to set.
            return () -> new RetainedComponent(this);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // No entry is supplied, so the flag set read through this entry point is always empty.
            return Collections.emptySet();
        }
    }

    /** Kept across configuration changes of one activity. */
    public static final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Shared with every activity component this retained component builds.
         */
        public final SingletonComponent singleton;
        /**
         * Made once with the component; getActivityRetainedLifecycle returns this same object on
         * every call.
         */
        public final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

        RetainedComponent(SingletonComponent singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A fresh builder is made on each call; activity must be called before build, or the
            // built component's activity is null.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityComponentImpl(singleton, activity);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    /** One activity's component: injects MainActivity and hands out the view model factory. */
    public static final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
            MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        public final SingletonComponent singleton;
        public final Activity activity;

        ActivityComponentImpl(SingletonComponent singleton, Activity activity) {
            this.singleton = singleton;
            this.activity = activity;
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            // MainActivity has no injected members.
        }

        /**
         * Builds a new factory on every call from the application, the one-entry key set and a
         * fresh view model builder; view models whose class names are not in the key set are not
         * built by these components.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    singleton.application, getViewModelKeys(), getViewModelComponentBuilder());
        }

        @Override
        public Set<String> getViewModelKeys() {
            // The same static set on every call; it must name the same classes that
            // getHiltViewModelMap provides.
            return VIEW_MODEL_KEYS;
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelComponentBuilder() {
                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    // Only the application component is passed on, so view models never see the
                    // activity.
                    return new ViewModelComponentImpl(singleton);
                }
            };
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // ActivityComponentImpl.this ties the fragment component to the enclosing
                    // activity component, not to the anonymous builder.
                    return new FragmentComponentImpl(ActivityComponentImpl.this);
                }
            };
        }
    }

    /** One page's component: injects the four pages and hands out the activity's view model factory. */
    public static final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
            app.location.FragmentInjector, app.ui.dialogs.FragmentInjector, HistoryFragmentInjector,
            NearbyFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        /**
         * Gives this page access to its activity's view model factory.
         */
        public final ActivityComponentImpl activityComponent;

        FragmentComponentImpl(ActivityComponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public void inject(LocationFragment fragment) {
            // The pages have no injected members: each gets MainViewModel from its view model factory.
        }

        /**
         * Empty, like the other inject methods; the cast to the injector type still succeeds
         * because this class implements it.
         */
        @Override
        public void inject(BookmarkFragment fragment) {
        }

        @Override
        public void injectHistoryFragment(HistoryFragment fragment) {
        }

        @Override
        public void injectNearbyFragment(NearbyFragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a page and its activity build view models
            // from the same key set and graph.
            return activityComponent.getHiltInternalFactoryFactory();
        }
    }

    /** One view model's component: builds MainViewModel with its repositories. */
    public static final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        public final SingletonComponent singleton;

        ViewModelComponentImpl(SingletonComponent singleton) {
            this.singleton = singleton;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Read when the map is built; the provider below holds on to this graph.
            AppGraph graph = singleton.graph;
            // Each get builds a new MainViewModel; keeping the instance is up to the
            // ViewModelStore that asked, and all instances share the graph's sources.
            Provider<ViewModel> mainViewModel = () -> new MainViewModel(graph.locationRepository,
                    graph.geocodingSource, graph.historyRepository);
            // Keyed by the same class name as VIEW_MODEL_KEYS; a new map is built on every call.
            return Collections.singletonMap(MainViewModel.class.getName(), mainViewModel);
        }
    }
}
