package app.components;

/** A deferred instance that may be available later: handlers run when it arrives (Firebase's Deferred). */
public interface OptionalProvider<T> extends com.google.firebase.inject.Deferred<T> {
}
