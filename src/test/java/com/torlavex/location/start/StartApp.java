/*
 * Launches the app once under Robolectric and saves a picture of its window, in a fixed order:
 * launch, simulated location fix, idle loop, drawing. Whatever the launched activity registered is
 * already in place when the fix is delivered, and the work that the fix and the launch posted has
 * run before the window is drawn.
 */
package com.torlavex.location.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app in Robolectric the way a device does: the launcher activity named by the manifest,
 * location permission granted, GPS on, no network. It then feeds the location fix given by
 * -Dfix=lat,lon[,altitude,speed,accuracy] through the LocationManager and writes a PNG of the
 * window to -Dpng (default target/start.png). Run by the Maven profile "start" (see the README);
 * not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A null active network makes every connectivity check in the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher component; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible before anything
        // else runs.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String fix = System.getProperty("fix", "");
        if (!fix.isEmpty()) {
            // Latitude and longitude are required, so a value with fewer than two comma-separated
            // parts throws ArrayIndexOutOfBoundsException. For example "1,2" gives altitude 0,
            // speed 0 and accuracy 5.
            String[] values = fix.split(",");
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(values[0]));
            location.setLongitude(Double.parseDouble(values[1]));
            location.setAltitude(values.length > 2 ? Double.parseDouble(values[2]) : 0);
            location.setSpeed(values.length > 3 ? Float.parseFloat(values[3]) : 0);
            location.setAccuracy(values.length > 4 ? Float.parseFloat(values[4]) : 5);
            // Both the wall-clock time and the elapsed-realtime stamp are set, so code reading
            // either clock sees a current fix.
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locationManager).simulateLocation(location);
        }
        // Twenty rounds move the main looper's clock forward 2 s in all, while the sleeps give
        // other threads about 1 s of real time to post results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }

        View window = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window that was never laid out
        // still yields a 1x1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/start.png"));
        // The path is made absolute first, because a bare file name such as "start.png" has no
        // parent and mkdirs would be called on null.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
