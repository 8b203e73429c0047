package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** Another name for Hilt's GeneratedComponentManager, as HiltFragment implements it. */
public interface GeneratedComponentSource extends GeneratedComponentManager<Object> {
}
