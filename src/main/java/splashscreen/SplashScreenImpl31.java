/*
 * Adds nothing of its own: install and the activity field come from SplashScreenImpl.
 */
package splashscreen;

import android.app.Activity;

/**
 * The splash screen on API 31 and newer, where the platform draws it; core-splashscreen picks its
 * platform implementation by the running API level.
 */
public class SplashScreenImpl31 extends SplashScreenImpl {

    public SplashScreenImpl31(Activity activity) {
        super(activity);
    }
}
