package core;

import androidx.lifecycle.ViewModel;

/** The base of the app's view models. */
public abstract class BaseViewModel<T> extends ViewModel {
}
