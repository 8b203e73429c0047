/*
 * Unit tests, without Android, for the core value types: Pair equality, hashing and printing;
 * Result failure unwrapping; SafeLazy's retry after a throwing initializer; and SemanticVersion's
 * packed version code, ordering and input checks.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoreTest {

    @Test
    public void pairComparesHashesAndPrintsBothParts() {
        Pair<String, Integer> pair = new Pair<>("a", 1);
        assertEquals(new Pair<>("a", 1), pair);
        assertNotEquals(new Pair<>("a", 2), pair);
        // 3008 is 31 × 97 + 1, where 97 is the hash of "a" and 1 is the hash of Integer 1.
        assertEquals(3008, pair.hashCode());
        assertEquals("(a, 1)", pair.toString());
    }

    @Test
    public void resultGivesTheExceptionOfAFailureOnly() {
        RuntimeException boom = new RuntimeException("boom");
        Result.Failure failure = new Result.Failure(boom);
        assertSame(boom, Result.exceptionOrNull(failure));
        // Any value that is not a Result.Failure counts as a success, so a plain String gives no
        // exception.
        assertNull(Result.exceptionOrNull("v"));
        assertEquals(new Result.Failure(boom), failure);
        assertEquals("Failure(java.lang.RuntimeException: boom)", failure.toString());
    }

    @Test
    public void safeLazyComputesOnceAndAgainAfterAThrowingInitializer() {
        int[] calls = {0};
        // The initializer throws on its first call only, which shows that a failure leaves the
        // lazy value unset so that the next getValue tries again.
        SafeLazy<String> lazy = new SafeLazy<>(() -> {
            if (++calls[0] == 1) {
                throw new IllegalStateException("first call fails");
            }
            return "v";
        }, null, 0);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("v", lazy.getValue());
        assertEquals("v", lazy.getValue());
        // Two calls in all: the failed one and the successful one. The third getValue reused the
        // stored value.
        assertEquals(2, calls[0]);
        // After a successful initialization the initializer reference is dropped.
        assertNull(lazy.initializer);
    }

    @Test
    public void semanticVersionOrdersByVersionCode() {
        // 67093 is 1 × 65536 + 6 × 256 + 21, so each component takes eight bits. That is why 256
        // in the next test is out of range.
        assertEquals(67093, SemanticVersion.CURRENT.versionCode);
        assertEquals("1.6.21", SemanticVersion.CURRENT.toString());
        assertTrue(SemanticVersion.CURRENT.compareTo(new SemanticVersion(1, 7, 0)) < 0);
        assertEquals(new SemanticVersion(1, 6, 21), SemanticVersion.CURRENT);
    }

    @Test
    public void semanticVersionRefusesBadInput() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new SemanticVersion(1, 256, 0));
        assertEquals("Version components are out of range: 1.256.0", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> new SemanticVersion(-1, 0, 0));
        // compareTo does not accept null and throws NullPointerException.
        assertThrows(NullPointerException.class, () -> SemanticVersion.CURRENT.compareTo(null));
    }
}
