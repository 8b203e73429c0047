/*
 * Forwards concatenation to Kotlin's Intrinsics.stringPlus, so a null first or second argument is
 * written as null.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

/** String concatenation as Kotlin's string templates do it: a null is written "null". */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}
