/*
 * Kept at run time so it can be read by reflection; every member defaults to empty, so an unset
 * one names nothing.
 */
package suspending;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Where a coroutine class came from: the Kotlin class, file, lines and method. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadataInfo {
    String c() default "";
    String f() default "";
    int[] l() default {};
    String m() default "";
}
