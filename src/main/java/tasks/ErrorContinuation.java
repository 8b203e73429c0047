package tasks;

import g3.p_2;
import g3.y;

import o7.i_2;

import x7.l_2;

import y7.g_2;

public final class ErrorContinuation extends g_2 implements l_2 {
    public final p_2 source;

    public ErrorContinuation(p_2 source) {
        super(1);
        this.source = source;
    }

    @Override
    public Object k(Object error) {
        // The cast still runs, so a non-Throwable argument throws ClassCastException before
        // p(null) is reached.
        Throwable throwable = (Throwable) error;
        ((y) ((p_2) this.source.a).a).p(null);
        return i_2.a;
    }
}
