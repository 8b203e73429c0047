package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import app.components.InstanceFactory;

public class LibraryVersionComponents {
    /**
     * Creates a container component that provides a {@link LibraryVersionInfo} containing the
     * provided {@code libraryName} and {@code version}.
     */
    public static Component<?> createComponent(String libraryName, String version) {
        // Built eagerly, so a null name or version fails when the component is defined rather than
        // when it is looked up.
        final LibraryVersion lib = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.intoSetBuilder(LibraryVersionInfo.class);
        builder.factory(new InstanceFactory(lib));
        return builder.build();
    }

    /**
     * Creates a container component that provides a {@link LibraryVersionInfo} containing the
     * provided {@code libraryName} and {@code version} given by a {@link VersionProvider}.
     */
    public static Component<?> createComponentWithContext(
            String libraryName, VersionProvider<Context> versionProvider) {

        Component.Builder builder = Component.intoSetBuilder(LibraryVersionInfo.class);
        // Declares the Context dependency that LibraryVersionFactory fetches from the container at
        // create time. It must stay in step with that lookup.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionFactory(libraryName, versionProvider));
        return builder.build();
    }

    /**
     * A version provider that reads the version from the given object.
     *
     * @param <T> the type used to retrieve the version.
     */
    public interface VersionProvider<T> {
        String getVersion(T t);
    }
}
