/*
 * Keeps settings in a map guarded by the object's monitor; the asset-only flag reads false unless
 * updating is set.
 */
package settings;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingsStore {
  public final AtomicBoolean updating = new AtomicBoolean(false);
  public final Map<String, Object> settings = new HashMap<>();

  public SettingsStore() {
    super();
  }

  public final boolean isAssetOnlyUpdates() {
    synchronized (this) {
      // While updating is false, the stored flag is reset to false on every read, so only a value
      // written while updating is true can make this return true.
      if (!updating.get()) {
        settings.put("assetOnlyUpdates", false);
      }

      Object value = settings.get("assetOnlyUpdates");
      // A missing or non-Boolean entry reads as false.
      if (value instanceof Boolean) {
        return (Boolean) value;
      }
      return false;
    }
  }

}
