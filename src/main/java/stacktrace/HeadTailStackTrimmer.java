/*
 * Shortens a stack trace to maxSize elements by keeping its start and end and dropping the middle.
 * A trace within the limit is returned as the same array.
 */
package stacktrace;

/**
 * StackTraceTrimmer that keeps elements from the start and end of the stack,
 * i.e.: HeadTailStackTrimmer(2).trim([0, 1, 2]) => [0, 2]
 */
public class HeadTailStackTrimmer implements StackTraceTrimmer {
    public final int maxSize;

    public HeadTailStackTrimmer(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] original) {
        if (original.length <= maxSize) {
            return original;
        } else {
            int firstHalf = maxSize / 2;
            int secondHalf = maxSize - firstHalf;
            StackTraceElement[] trimmed = new StackTraceElement[maxSize];

            // With an odd maxSize, the start gets the extra slot: maxSize 5 on 8 elements keeps
            // indices 0–2, then 6–7.
            System.arraycopy(original, 0, trimmed, 0, secondHalf);
            System.arraycopy(original, original.length - firstHalf, trimmed, secondHalf, firstHalf);

            return trimmed;
        }
    }
}
