/*
 * Injects the main activity once, when its context first becomes available, by casting its
 * component to MainActivityInjector and passing the activity in.
 */
package app.main.injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torlavex.location.ui.main.MainActivity;

public class ActivityInjector implements OnContextAvailableListener {

  public final InjectableActivity activity;

  public ActivityInjector(InjectableActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Injects only once, the first time a context is available
    if (!activity.injected) {
      // Set before injecting so any later context callback skips this block.
      activity.injected = true;
      ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
    }
  }
}
