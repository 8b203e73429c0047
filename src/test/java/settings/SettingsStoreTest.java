/*
 * Checks that the asset-only-updates setting takes effect only while the store is marked as
 * updating.
 */
package settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsStoreTest {

    @Test
    public void assetOnlyUpdatesHoldsOnlyWhileUpdating() {
        SettingsStore store = new SettingsStore();
        store.settings.put("assetOnlyUpdates", true);
        // The setting alone gives false while updating is unset.
        assertFalse(store.isAssetOnlyUpdates());
        store.updating.set(true);
        store.settings.put("assetOnlyUpdates", true);
        // With updating set and the setting written, the check reports true.
        assertTrue(store.isAssetOnlyUpdates());
    }
}
