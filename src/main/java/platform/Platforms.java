/*
 * current is made once, when the class loads, and is a PlatformSelector; this base's defaultRandom
 * builds a new StorageBackedRandom on every call.
 */
package platform;

import app.platform.PlatformSelector;
import app.random.RandomSource;
import app.random.StorageBackedRandom;

/**
 * The platform's implementations, chosen once: {@link #current} is the selector that picks the
 * random source for the running SDK. This base picks the fallback that works everywhere.
 */
public class Platforms {
    public static final Platforms current = new PlatformSelector();

    public RandomSource defaultRandom() {
        return new StorageBackedRandom();
    }
}
