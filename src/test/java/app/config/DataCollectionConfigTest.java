/*
 * Checks the order in which DataCollectionConfig settles its flag: a stored preference wins over
 * the manifest meta-data, which wins over the default of on.
 */
package app.config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {
    private static final String KEY = "firebase_data_collection_default_enabled";

    @Test
    public void preferenceThenManifestThenOn() {
        Application app = RuntimeEnvironment.getApplication();
        // With neither a manifest entry nor a stored preference, collection is on; each check
        // builds a new config so it sees the current state.
        assertTrue(new DataCollectionConfig(app, "k", null).dataCollectionEnabled);

        Bundle meta = new Bundle();
        meta.putBoolean(KEY, false);
        // Writes the meta-data straight into the shadow package info so the next config reads
        // false from the manifest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertFalse(new DataCollectionConfig(app, "k", null).dataCollectionEnabled);

        // The preference file is named after the key passed to the config, k here, and lives in
        // device-protected storage; a true stored there overrides the manifest's false.
        app.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:k", Context.MODE_PRIVATE)
                .edit().putBoolean(KEY, true).commit();
        assertTrue(new DataCollectionConfig(app, "k", null).dataCollectionEnabled);
    }
}
