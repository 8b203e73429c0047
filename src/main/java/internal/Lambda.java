/*
 * Keeps only the arity its subclasses pass in and reports it through getArity; it adds no
 * behaviour of its own.
 */
package internal;

/**
 * Base of the main screen's lazy view model parts, as Kotlin's Lambda is of a compiled lambda: it
 * keeps the arity. (Kotlin's own Lambda cannot be the base here: with Java's raw types it would
 * name kotlin.Function twice with different arguments.)
 */
public abstract class Lambda {
    private final int arity;

    protected Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
