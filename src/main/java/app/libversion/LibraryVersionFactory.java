/*
 * Component factory that reads the version at creation time. It fetches the Context from the
 * container and passes it to the VersionProvider.
 */
package app.libversion;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.RestrictedComponentContainer;

public final class LibraryVersionFactory implements ComponentFactory {
    public final String libraryName;

    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionFactory(String resolvedLibraryName, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = resolvedLibraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer container) {
        final String name = libraryName;
        final Context context = (Context) ((RestrictedComponentContainer) container).get(Context.class);
        // A null result makes the LibraryVersion constructor throw NullPointerException with the
        // message "Null version".
        final String version = versionProvider.getVersion(context);
        return new LibraryVersion(name, version);
    }
}
