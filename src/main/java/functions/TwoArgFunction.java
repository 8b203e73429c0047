package functions;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 of a coroutine block: it takes its scope and completion. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
