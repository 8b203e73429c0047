/*
 * Drives MainActivity under Robolectric with the fine-location permission granted or not and the
 * GPS provider on or off, finds the LocationFragment, feeds fixes through the shadow
 * LocationManager with a shadow geocoder supplying the addresses, and checks the screen, the
 * history table, dialogs, started intents and posts to a local HTTP server. The main looper only
 * runs when the test idles it, so every interaction is followed by idle or by await, which also
 * gives background work up to about three seconds. The server and its queue are static and shared
 * by all tests in the class.
 */
package app.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sun.net.httpserver.HttpServer;
import com.torlavex.location.di.AppGraph;
import com.torlavex.location.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The location page's jobs, run from the started app with fixes fed through the LocationManager. */
@RunWith(RobolectricTestRunner.class)
public class LocationPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = app.getSystemService(LocationManager.class);
    private ActivityController<MainActivity> controller;
    private LocationFragment page;
    /**
     * Holds the request lines the server received; it fits two unread entries, and a third would
     * make add throw inside the server's handler.
     */
    private static final BlockingQueue<String> posts = new ArrayBlockingQueue<>(2);
    private static HttpServer server;

    /** The web calls of the app go to a server of the test (the app reads the setting when it starts). */
    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bin/", exchange -> {
            // Each request is recorded as path, a space and the body text, for example
            // /bin/mailer.php followed by text=Nice%20map.
            posts.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 answers 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The property must be set before any activity starts, since the app reads it at startup.
        System.setProperty(AppGraph.API_HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(AppGraph.API_HOST_PROPERTY);
        server.stop(0);
    }

    /**
     * Permission and provider state are set before the activity is built, because setup runs
     * create, start and resume at once; calling start again replaces both the controller and page.
     */
    private void start(boolean permission, boolean gps) {
        if (permission) {
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        }
        shadowOf(locationManager).setProviderEnabled(GPS_PROVIDER, gps);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Keeps the last LocationFragment found among the activity's fragments.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LocationFragment) {
                page = (LocationFragment) fragment;
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds, idling the main looper each
     * round so results posted from background threads reach LiveData; the final assert fails the
     * test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Feeds a fix for which the geocoder answers the given addresses, and waits for the answer. */
    private void fix(String... addresses) throws InterruptedException {
        List<Address> list = new ArrayList<>();
        for (String line : addresses) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, line);
            list.add(address);
        }
        shadowOf(page.viewModel.geocodingSource.geocoder).setFromLocation(list);
        // The wait compares by reference, so any newly posted value ends it, even one with the
        // same contents.
        Object before = page.viewModel.addressLiveData.getValue();
        send();
        await(() -> page.viewModel.addressLiveData.getValue() != before);
    }

    /**
     * Feeds one fix with latitude 48.5, longitude 2.25, altitude 35, speed 3 and accuracy 7; these
     * are the numbers the assertions below expect on screen and in the history table.
     */
    private void send() {
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(48.5);
        location.setLongitude(2.25);
        location.setAltitude(35);
        location.setSpeed(3);
        location.setAccuracy(7);
        // Advances the looper clock by two seconds before the fix is stamped, so each fix's
        // elapsed-realtime time lies at least two seconds after the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the newest history row as address, latitude, longitude, fav and manualAdded joined
     * by spaces, for example 1 Main Street 48.5 2.25 0 0, or null when the table is empty.
     */
    private String historyRow() {
        try (Cursor cursor = AppGraph.get(app).db.getOpenHelper().getReadableDatabase()
                .query("SELECT address, lat, longitude, fav, manualAdded FROM history ORDER BY id DESC")) {
            return cursor.moveToFirst() ? cursor.getString(0) + " " + cursor.getDouble(1) + " " + cursor.getDouble(2)
                    + " " + cursor.getInt(3) + " " + cursor.getInt(4) : null;
        }
    }

    /**
     * The state of the bottom sheet that holds the results panel.
     */
    private int sheetState() {
        return BottomSheetBehavior.from(page.binding.activityResults.llResults).getState();
    }

    @Test
    public void withoutPermissionThePageAsksAndSetsUpTheMapOnceGranted() {
        start(false, true);
        // Without the permission, starting the page requests fine location and leaves the map
        // without overlays.
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertTrue(page.binding.mContentMap.map.getOverlays().isEmpty());
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // A result of 0 is PackageManager.PERMISSION_GRANTED; the map is only set up on the resume
        // that follows, which adds the my-location overlay first.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        controller.pause().resume();
        idle();
        assertTrue(page.binding.mContentMap.map.getOverlays().get(0) instanceof MyLocationNewOverlay);
    }

    @Test
    public void mapIsConfiguredThroughTheDefaultPreferencesAndFollowsTheFix() throws Exception {
        // osmdroid settings are kept in the app's default preference file, named after the package
        // with the _preferences suffix.
        SharedPreferences preferences = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        start(true, true);
        assertTrue(preferences.getString("osmdroid.basePath", "").endsWith("osmdroid"));
        MapView map = page.binding.mContentMap.map;
        assertEquals(18.0, map.getZoomLevelDouble(), 0);
        assertEquals(TileSourceFactory.MAPNIK, map.getTileProvider().getTileSource());
        // A stored thread count is picked up only when configureOsmdroid runs again.
        preferences.edit().putInt("osmdroid.tileDownloadThreads", 5).apply();
        page.configureOsmdroid();
        assertEquals(5, Configuration.getInstance().getTileDownloadThreads());

        MyLocationNewOverlay overlay = (MyLocationNewOverlay) map.getOverlays().get(0);
        // Pausing turns the my-location overlay off and resuming turns it back on.
        controller.pause();
        assertFalse(overlay.isMyLocationEnabled());
        controller.resume();
        assertTrue(overlay.isMyLocationEnabled());

        fix("1 Main Street");
        // After a fix the map centres on 48.5 within 0.001 and the overlay has a location.
        await(() -> Math.abs(map.getMapCenter().getLatitude() - 48.5) < 1e-3 && overlay.getMyLocation() != null);
    }

    @Test
    public void theProviderTakesNoFixWhileThePageIsStoppedNorOnceItIsReplaced() {
        start(true, true);
        app.gps.GpsLocationSource first = page.gpsMyLocationProvider;
        // A stopped page delivers no fix to its provider.
        controller.pause().stop();
        send();
        idle();
        assertNull(first.location);
        controller.start().resume();
        send();
        idle();
        assertTrue(first.location != null);
        // Forcing a map setup on the next resume replaces the provider; after clearing the old
        // one's location, only the new provider receives the next fix.
        page.needsMapInit = true;
        controller.pause().resume();
        first.location = null;
        send();
        idle();
        assertNull(first.location);
        assertTrue(page.gpsMyLocationProvider.location != null);
    }

    @Test
    public void eachFixIsShownGeocodedSavedAndListed() throws Exception {
        start(true, true);
        // The first geocoded address is the one shown and saved, and the other two are listed as
        // alternatives.
        fix("1 Main Street", "2 Side Street", "3 Back Street");
        // Speed, accuracy and altitude from the fix are shown as whole numbers, and the
        // coordinates as latitude, comma, longitude.
        assertEquals("3", page.binding.sDefault.speedValue.getText().toString());
        assertEquals("7", page.binding.mResultsBinding.accuracyValue.getText().toString());
        assertEquals("35", page.binding.sDefault.altitudeValue.getText().toString());
        assertEquals("48.5, 2.25", page.binding.mUserInfoBinding.mCoordsText.getText().toString());
        assertEquals("1 Main Street", page.binding.activityResults.addressText.getText().toString());
        // The saved row has fav 0 and manualAdded 0 because it was recorded automatically.
        await(() -> "1 Main Street 48.5 2.25 0 0".equals(historyRow()));
        // The list holds the alternatives only, so three addresses give two items led by the
        // second address.
        assertEquals(2, page.historyAdapter.getItemCount());
        assertEquals("2 Side Street", page.historyAdapter.getCurrentList().get(0).getAddress());
        // With alternatives present the sheet expands by itself and its sheet button is visible.
        await(() -> sheetState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(View.VISIBLE, page.binding.activityResults.sheetButton.getVisibility());

        // The expand button collapses the sheet and hides the sheet button.
        page.binding.activityResults.expandButton.performClick();
        await(() -> sheetState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(View.GONE, page.binding.activityResults.sheetButton.getVisibility());

        // A later fix with one alternative expands the sheet again, and a fix with no address
        // collapses it.
        fix("1 Main Street", "2 Side Street");
        await(() -> sheetState() == BottomSheetBehavior.STATE_EXPANDED);
        fix();
        await(() -> sheetState() == BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Test
    public void geocoderFailureIsShownAsAMessage() throws Exception {
        start(true, true);
        // A geocoder error reaches the user as a toast with the error text unchanged.
        shadowOf(page.viewModel.geocodingSource.geocoder).setErrorMessage("grpc failed");
        send();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("grpc failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copySaveAndShareTheCurrentLocation() throws Exception {
        start(true, true);
        fix("1 Main Street");
        // The shared text is the address, an en dash, the coordinates, a blank line and a map link
        // with the same coordinates.
        String text = "1 Main Street – 48.5, 2.25 \n\nhttps://maps.google.com?q=48.5,2.25";

        // Copying puts the text on the clipboard, shows the copied toast and vibrates for 100 ms.
        page.binding.activityResults.dialogButton.performClick();
        assertEquals(text, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(com.torlavex.location.R.string.copied), ShadowToast.getTextOfLatestToast());
        assertEquals(100, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());

        // Saving a favourite hides its button and stores a row with fav 1 and manualAdded 1.
        page.binding.activityResults.favoriteButton.performClick();
        assertEquals(app.getString(com.torlavex.location.R.string.addedFav), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.binding.activityResults.favoriteButton.getVisibility());
        await(() -> "1 Main Street 48.5 2.25 1 1".equals(historyRow()));

        // Sharing wraps a text intent carrying the same text in a chooser.
        page.binding.activityResults.actionButton.performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void beforeAProviderOrAFixCopySaveAndShareDoNothing() {
        // The first round has no permission and so no provider, and the second has a provider but
        // no fix; in both the three buttons must do nothing.
        for (boolean permission : new boolean[] {false, true}) {
            start(permission, true);
            // Drains whatever starting the page launched, so the later null check sees only what
            // the buttons started.
            shadowOf(controller.get()).getNextStartedActivity();
            page.binding.activityResults.dialogButton.performClick();
            page.binding.activityResults.favoriteButton.performClick();
            page.binding.activityResults.actionButton.performClick();
            idle();
            assertNull(app.getSystemService(ClipboardManager.class).getPrimaryClip());
            assertNull(ShadowToast.getLatestToast());
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
            assertNull(historyRow());
        }
    }

    @Test
    public void eitherInfoButtonShowsTheInfoDialog() {
        start(true, true);
        for (View button : new View[] {page.binding.mResultsBinding.button, page.binding.sDefault.button}) {
            // Clearing the shadow's dialogs makes the latest dialog the one this button opened.
            ShadowDialog.reset();
            button.performClick();
            assertTrue(latestDialog().isShowing());
            assertEquals(app.getString(com.torlavex.location.R.string.userInfoDialog),
                    ((android.widget.TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
            // Both buttons show the same info message with its icon visible.
            assertEquals(View.VISIBLE, latestDialog().findViewById(android.R.id.icon).getVisibility());
        }
    }

    @Test
    public void gpsOffOpensTheSettingsAndSetsUpTheMapOnReturnOrIsPutOff() {
        // With GPS off the page shows a dialog whose positive button opens the location source
        // settings; the map is set up when the page resumes after that, adding one overlay.
        start(true, false);
        int overlays = page.binding.mContentMap.map.getOverlays().size();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        controller.pause().resume();
        assertEquals(overlays + 1, page.binding.mContentMap.map.getOverlays().size());

        // The second round starts a fresh page so the negative button can be checked on a new
        // dialog: it only closes it and starts nothing.
        ShadowDialog.reset();
        start(true, false);
        AlertDialog dialog = latestDialog();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void alternativeAddressGoesOrShares() throws Exception {
        start(true, true);
        fix("1 Main Street", "2 Side Street");
        androidx.recyclerview.widget.RecyclerView list = page.binding.activityResults.recyclerView;
        // Measuring and laying out the list creates its child views, so the first alternative row
        // can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(com.torlavex.location.R.id.icDetails).performClick();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(com.torlavex.location.R.id.icGoAddr).performClick();
        Intent go = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("geo", go.getData().getScheme());
        // The geo URI carries the alternative address, raw or percent-encoded, since the check
        // accepts either form.
        assertTrue(go.getDataString(), go.getDataString().contains("2 Side Street") || go.getDataString().contains("2%20Side%20Street"));

        dialog.findViewById(com.torlavex.location.R.id.icCurrentShare).performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        // Sharing an alternative sends the bare address without coordinates or link.
        assertEquals("2 Side Street", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // From here Robolectric makes starting an activity fail when no app resolves the intent,
        // and the page answers with the no-map-app toast.
        shadowOf(app).checkActivities(true);
        dialog.findViewById(com.torlavex.location.R.id.icGoAddr).performClick();
        assertEquals(app.getString(com.torlavex.location.R.string.noGeoApp), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackFromTheThirdVisitIsSentOrStoppedForGood() throws Exception {
        // The visit counter starts at 1, so the next start is visit 2 and shows no dialog, and the
        // one after shows the feedback dialog.
        SharedPreferences counter = app.getSharedPreferences(AppGraph.PREFERENCES_NAME, Context.MODE_PRIVATE);
        counter.edit().putInt("visits", 1).apply();
        start(true, true);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        start(true, true);
        AlertDialog dialog = latestDialog();
        page.feedbackBinding.nodeInput.setText("Nice map");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The feedback text is sent form-encoded to the mailer path; poll waits up to ten seconds
        // because the post runs off the main thread.
        assertEquals("/bin/mailer.php text=Nice%20map", posts.poll(10, TimeUnit.SECONDS));
        assertFalse(dialog.isShowing());

        start(true, true);
        // Declining on a later visit stops the dialog for good: further starts show no new dialog
        // and the counter is stored as -1.
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        int shown = ShadowDialog.getShownDialogs().size();
        start(true, true);
        start(true, true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(-1, counter.getInt("visits", 0));
    }
}
