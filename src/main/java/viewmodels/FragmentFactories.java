/*
 * Returns Hilt's default ViewModel factory for the fragment, built around the given delegate, by
 * forwarding the call unchanged; ViewModelFactories.fragmentFactory makes exactly the same call.
 */
package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories.getFragmentFactory under the name HiltBaseFragment uses. */
public final class FragmentFactories {
    private FragmentFactories() {
    }

    public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}
