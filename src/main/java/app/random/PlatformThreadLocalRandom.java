/*
 * Returns the calling thread's ThreadLocalRandom, so no generator is shared and threads never
 * contend for one.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/** From API 24 on: the platform's own per-thread generator. */
public final class PlatformThreadLocalRandom extends PlatformRandomBase {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
