package app.crash.nativesession;

/** The data a native crash session keeps; a bridge hands one out per session id. */
public interface NativeSession {
}
