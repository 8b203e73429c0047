/*
 * Contract for strategies that shorten a stack trace array.
 */
package stacktrace;

public interface StackTraceTrimmer {

    StackTraceElement[] trim(StackTraceElement[] start);
}
