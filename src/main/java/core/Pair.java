/*
 * Immutable, serializable holder of two values whose equality, hash and text form are all built
 * from both components.
 */
package core;

import java.io.Serializable;

import util.Checks;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type parameters are not checked, so any two Pairs whose components compare equal under
        // Checks.areEqual are equal.
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        if (!Checks.areEqual(this.first, pair.first) || !Checks.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int firstHash;
        A first = this.first;
        int secondHash = 0;
        // A null component contributes 0. For example, a first hash of 2 and a second hash of 5
        // give 2 * 31 + 5 = 67.
        if (first == null) {
            firstHash = 0;
        } else {
            firstHash = first.hashCode();
        }
        int result = firstHash * 31;
        B second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return result + secondHash;
    }

    @Override
    public String toString() {
        // String concatenation shows null components as "null", so a pair of null and 3 prints
        // "(null, 3)".
        return "(" + this.first + ", " + this.second + ")";
    }
}
