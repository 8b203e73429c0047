/*
 * Each call to nextBits asks getRandom again, so a subclass may return a different Random per call
 * or per thread.
 */
package app.random;

import java.util.Random;

/** A random source that takes its bits from a {@link Random} the subclass supplies. */
public abstract class PlatformRandomBase extends RandomSource {
    public abstract Random getRandom();

    @Override
    public int nextBits() {
        return getRandom().nextInt();
    }
}
