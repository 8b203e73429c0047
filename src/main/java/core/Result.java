/*
 * Represents the failure side of an outcome as a Failure object that wraps a Throwable.
 * exceptionOrNull tells a failure apart from any other value.
 */
package core;

import java.io.Serializable;

import util.Checks;

public final class Result<T> implements Serializable {
    /**
     * Returns the wrapped Throwable for a Failure and null for anything else, including null
     * input.
     */
    public static final Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        return null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            // Two failures are equal when their exceptions compare equal under Checks.areEqual.
            return (other instanceof Failure) && Checks.areEqual(this.exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            // Objects.hashCode maps a null exception to 0.
            return java.util.Objects.hashCode(this.exception);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Failure(");
            builder.append(this.exception);
            builder.append(')');
            return builder.toString();
        }
    }
}
