/*
 * Fixed ids for binding variables; _all, which is 0, stands for every variable at once when a
 * change is notified.
 */
package com.torlavex.location;

/** The ids of the bindings' variables, generated in a normal build. */
public final class BR {
    public static final int _all = 0;
    public static final int history = 1;
    public static final int nearbyAddress = 2;
    public static final int viewModel = 3;

    private BR() {
    }
}
