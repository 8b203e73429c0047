package functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2; a coroutine block takes its scope and completion. */
public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
