package stacktrace;

public class ChainedStackTrimmer implements StackTraceTrimmer {
    public final StackTraceTrimmer[] trimmers;
    public final HeadTailStackTrimmer fallback;

    public ChainedStackTrimmer(int maxSize, StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        fallback = new HeadTailStackTrimmer(maxSize);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] original) {
        if (original.length <= fallback.maxSize) {
            return original;
        }
        StackTraceElement[] stackTrace = original;

        for (StackTraceTrimmer trimmer : trimmers) {
            if (stackTrace.length <= fallback.maxSize)
                break;
            // Each trimmer receives the original trace, not the previous result. The loop stops at
            // the first result of maxSize elements or fewer.
            stackTrace = trimmer.trim(original);
        }

        if (stackTrace.length > fallback.maxSize)
            stackTrace = fallback.trim(stackTrace);

        return stackTrace;
    }
}
