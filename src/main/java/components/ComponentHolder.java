package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** Another name for Hilt's GeneratedComponentManager, as HiltBaseFragment implements it. */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
