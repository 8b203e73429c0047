package app.inject;

/** Firebase's Provider under the name the crash bridge uses. */
public interface Provider<T> extends com.google.firebase.inject.Provider<T> {
}
