/*
 * Wraps one activity so that its splash screen can be installed when asked.
 */
package splashscreen;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/**
 * Installs the splash screen of androidx core-splashscreen on the activity: the theme the
 * activity's splash theme names as postSplashScreenTheme becomes the activity's theme.
 */
public class SplashScreenImpl {
    public final Activity activity;

    public SplashScreenImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Call this before the activity's super.onCreate, as core-splashscreen requires.
     */
    public void install() {
        SplashScreen.installSplashScreen(activity);
    }
}
