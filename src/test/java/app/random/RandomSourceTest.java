/*
 * Checks that the default random source is the one the platform selector provides and that its
 * output varies. Also checks that StorageBackedRandom keeps one Random per thread, giving back the
 * same one on later calls from that thread.
 */
package app.random;

import static org.junit.Assert.*;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import platform.Platforms;

public class RandomSourceTest {
    @Test
    public void defaultSourceIsChosenByThePlatformSelector() {
        assertTrue(Platforms.current instanceof app.platform.PlatformSelector);
        assertTrue(RandomSource.defaultSource instanceof PlatformThreadLocalRandom);
        int first = RandomSource.DEFAULT.nextBits();
        boolean varied = false;
        // Up to eight more draws must include at least one that differs from the first, and the
        // loop stops at the first difference.
        for (int i = 0; i < 8 && !varied; i++) {
            varied = RandomSource.DEFAULT.nextBits() != first;
        }
        assertTrue(varied);
    }

    @Test
    public void storageKeepsOneRandomPerThread() throws Exception {
        StorageBackedRandom source = new StorageBackedRandom();
        Random mine = source.getRandom();
        assertSame(mine, source.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread t = new Thread(() -> other.set(source.getRandom()));
        t.start();
        t.join();
        assertNotNull(other.get());
        // The other thread got its own Random rather than this thread's, so instances are not
        // shared across threads.
        assertNotSame(mine, other.get());
    }
}
