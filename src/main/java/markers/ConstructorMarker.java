/*
 * Has no instances; the private constructor leaves null as its only value.
 */
package markers;

/** Marks a constructor that only the declaring code calls; it is always passed as null. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
