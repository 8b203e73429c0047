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
        // The 1024 limit is fixed and independent of maxSize, which only sizes the fallback
        // trimmer.
        if (original.length <= 1024) {
            return original;
        }
        StackTraceElement[] stackTrace = original;

        for (StackTraceTrimmer trimmer : trimmers) {
            if (stackTrace.length <= 1024)
                break;
            // Each trimmer receives the original trace, not the previous result. The loop stops at
            // the first result of 1024 elements or fewer.
            stackTrace = trimmer.trim(original);
        }

        if (stackTrace.length > 1024)
            stackTrace = fallback.trim(stackTrace);

        return stackTrace;
    }
}
