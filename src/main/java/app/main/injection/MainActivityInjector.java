/*
 * Contract that ActivityInjector casts the activity component to when injecting MainActivity.
 */
package app.main.injection;

import com.torlavex.location.ui.main.MainActivity;

public interface MainActivityInjector {

  void injectMainActivity(MainActivity mainActivity);
}
