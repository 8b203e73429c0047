package functions;

/** Kotlin's Function0 under the name the main screen's lazy view model parts use. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
