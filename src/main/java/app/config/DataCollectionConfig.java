/*
 * Works out once, at construction, whether data collection is on, and stores the answer in
 * dataCollectionEnabled. It opens a private preferences file whose name ends in the persistence
 * key and looks there first for a stored flag. Only when no flag is stored does it fall back to
 * the application's manifest meta-data. If neither source has the key, the flag stays true.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.events.Publisher;

public class DataCollectionConfig {
  public final SharedPreferences preferences;
  public final Context context;
  public final Publisher listener;
  public boolean dataCollectionEnabled;

  public DataCollectionConfig(Context context, String persistenceKey, Publisher listener) {
    // From API 24 its device-protected storage context is kept instead, and used to open
    // preferences.
    if (Build.VERSION.SDK_INT >= 24) {
      context = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
    }

    this.context = context;
    this.preferences =
        context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
    this.listener = listener;

    // A stored preference wins over the manifest meta-data; both default to enabled.
    boolean enabled = true;
    if (preferences.contains("firebase_data_collection_default_enabled")) {
      enabled = preferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      // A null PackageManager or a package name that cannot be found leaves enabled at true
      // instead of making construction fail.
      try {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(context.getPackageName(), PackageManager
                  .GET_META_DATA);
          if (applicationInfo != null
              && applicationInfo.metaData != null
              && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
    }

    dataCollectionEnabled = enabled;
  }
}
