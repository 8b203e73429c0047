/*
 * Checks the stack trimmers on synthetic traces whose frames are numbered m0 upward. A head-tail
 * trimmer keeps the start and the end of a trace; a chained trimmer caps its result at a maximum
 * size.
 */
package stacktrace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StackTrimmerTest {

    private static StackTraceElement[] trace(int size) {
        StackTraceElement[] trace = new StackTraceElement[size];
        for (int i = 0; i < size; i++) {
            // Each frame's line number equals its index, so any two frames differ and assertSame
            // on one frame shows where it came from.
            trace[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        return trace;
    }

    @Test
    public void headTailKeepsTheStartAndTheEnd() {
        StackTraceElement[] t = trace(10);
        // With a limit of 5 on 10 frames, three come from the head (0, 1, 2) and two from the tail
        // (8, 9).
        assertArrayEquals(new StackTraceElement[] {t[0], t[1], t[2], t[8], t[9]}, new HeadTailStackTrimmer(5).trim(t));
        // A trace already within the limit comes back as the same array, not a copy.
        assertSame(t, new HeadTailStackTrimmer(10).trim(t));
    }

    @Test
    public void chainedTrimsToItsMaxSize() {
        StackTraceElement[] t = trace(500);
        assertSame(t, new ChainedStackTrimmer(500).trim(t));
        // The chain's own trimmer is used when its result fits, the head-tail fallback otherwise.
        assertEquals(50, new ChainedStackTrimmer(100, new HeadTailStackTrimmer(50)).trim(t).length);
        // Here the inner trimmer gives 200 frames, over the cap of 100, so the fallback trims to
        // 100 and still keeps the last frame, t[499], at the end.
        StackTraceElement[] trimmed = new ChainedStackTrimmer(100, new HeadTailStackTrimmer(200)).trim(t);
        assertEquals(100, trimmed.length);
        assertSame(t[499], trimmed[99]);
    }
}
