/*
 * Abstract source of random ints with two shared instances: defaultSource from the current
 * platform, and DEFAULT, a serializable object that forwards each nextBits call to defaultSource.
 */
package app.random;

import java.io.Serializable;

import markers.ConstructorMarker;
import platform.Platforms;

public abstract class RandomSource {

    /**
     * DEFAULT is created before defaultSource is assigned; this works because it reads
     * defaultSource only when nextBits runs.
     */
    public static final SerializableRandomSource DEFAULT = new SerializableRandomSource((ConstructorMarker) null);
    public static final RandomSource defaultSource = Platforms.current.defaultRandom();

    public abstract int nextBits();

    public static final class SerializableRandomSource extends RandomSource implements Serializable {

        public SerializableRandomSource(ConstructorMarker marker) {}

        @Override
        public int nextBits() {
            return RandomSource.defaultSource.nextBits();
        }
    }

}
