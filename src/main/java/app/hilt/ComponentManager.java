package app.hilt;

import dagger.hilt.internal.GeneratedComponentManager;

/** Another name for Hilt's GeneratedComponentManager, as BaseHiltFragment implements it. */
public interface ComponentManager extends GeneratedComponentManager<Object> {
}
