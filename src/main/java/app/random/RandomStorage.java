/*
 * A thread's first get calls initialValue once; its later gets return that thread's same Random.
 */
package app.random;

import java.util.Random;

/** Gives each thread its own {@link Random}, made on the thread's first read. */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
