/*
 * Supplies a java.util.Random held in this instance's RandomStorage; getRandom casts the stored
 * value and throws if the storage yields null.
 */
package app.random;

import intrinsics.NullChecks;

import java.util.Random;

public final class StorageBackedRandom extends PlatformRandomBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object value = this.storage.get();
        NullChecks.checkExpressionNotNull(value, "implStorage.get()");
        return (Random) value;
    }
}
