/*
 * Drives the nearby page against a Python reverse-geocoding server that runs from stubs/server.py
 * as a separate process for the whole class. The host property points the app at that server
 * before the first page opens. Each test inserts one history point, opens the page and waits for
 * rows, then checks ordering, refresh, a failed request or the place dialog. Some tests push lists
 * straight into historyRepository.items to show that the adapter follows that LiveData. One test
 * kills the server and starts it again, so startStub must work when called more than once.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pages.PageRig.*;

import android.content.Intent;
import android.view.View;

import com.torlavex.location.di.AppGraph;
import com.torlavex.location.model.NearbyAddressModel;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The nearby page against the stand-in reverse-geocoding server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPageTest {
    private static Process stub;
    private NearbyFragment page;

    /** The stub server answers for every test; the app reads the host setting when it starts. */
    @BeforeClass
    public static void startStub() throws Exception {
        int port;
        // Binds port 0 only to learn a free port, then closes the socket so the server process can
        // bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The server's output and errors both go to target/nearby-stub.log.
        stub = new ProcessBuilder("python3", new File("stubs/server.py").getAbsolutePath(), "--port", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/nearby-stub.log")).start();
        // Tries to connect up to 100 times, 50 ms apart, which is about five seconds. The first
        // successful connection breaks out, so tests start once the server accepts connections.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception notYet) {
                Thread.sleep(50);
            }
        }
        System.setProperty(AppGraph.API_HOST_PROPERTY, "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopStub() {
        System.clearProperty(AppGraph.API_HOST_PROPERTY);
        stub.destroy();
    }

    /** One history point at the Brandenburg Gate, then the nearby page. */
    @Before
    public void setUp() throws Exception {
        insert(row("Pariser Platz", 52.5163, 13.3777, false, null));
        page = open(NearbyFragment.class, 3);
    }

    private void waitForList() throws Exception {
        // More than one child means at least the first two places are bound, and the first test
        // reads those two by index.
        waitFor(() -> page.binding.nearbyList.getChildCount() > 1);
    }

    @Test
    public void listsThePlacesNearTheNewestPointNearestFirst() throws Exception {
        waitForList();
        // Only the start of each row's text is compared, so any fields after these do not affect
        // the test.
        assertTrue(texts(page.binding.nearbyList.getChildAt(0)).startsWith("Brandenburger Tor|Mitte, Berlin|52.516275, 13.377704|"));
        assertTrue(texts(page.binding.nearbyList.getChildAt(1)).startsWith("Reichstagsgebäude|"));
        // Starting from -1 lets the first distance pass. Each later distance must be no smaller
        // than the one before, which proves the list is nearest first.
        double last = -1;
        for (NearbyAddressModel place : page.adapter.getCurrentList()) {
            assertTrue(place.getDistance() >= last);
            last = place.getDistance();
        }
        assertEquals(View.VISIBLE, page.binding.listContainer.getVisibility());
        assertEquals(View.GONE, page.binding.emptyState.getVisibility());
    }

    @Test
    public void refreshAsksAgain() throws Exception {
        waitForList();
        // The empty list is set directly on the LiveData, so the adapter empties and the refresh
        // click below finds no places to show.
        graph().historyRepository.items.setValue(Collections.emptyList());
        waitFor(() -> page.adapter.getItemCount() == 0);
        page.binding.refreshButton.performClick();
        assertEquals("Waiting for the location…", toast());
        waitForList();
    }

    @Test
    public void newPlacesShowFromTheNearest() throws Exception {
        waitForList();
        List<NearbyAddressModel> places = new ArrayList<>(page.adapter.getCurrentList());
        // A distance of 1.0 makes the new place the nearest, and the wait then checks that the
        // first visible row shows it.
        places.add(0, new NearbyAddressModel("Hotel Adlon", 1.0, "Mitte", "Berlin", 52.5159, 13.3802));
        graph().historyRepository.items.setValue(places);
        waitFor(() -> page.adapter.getItemCount() == places.size());
        waitFor(() -> texts(page.binding.nearbyList.getChildAt(0)).startsWith("Hotel Adlon|"));
    }

    @Test
    public void aFailedRequestClearsTheEarlierPlaces() throws Exception {
        waitForList();
        // Destroying the process and waiting for it to exit makes the next request fail.
        stub.destroy();
        stub.waitFor();
        try {
            // A new history point makes the page ask again. The failed request must empty the list
            // and show the empty state.
            insert(row("Rossio", 38.7139, -9.1394, false, null));
            waitFor(() -> page.adapter.getItemCount() == 0);
            assertEquals(View.VISIBLE, page.binding.emptyState.getVisibility());
        } finally {
            // The server is started again in finally, even if the asserts fail, so the tests after
            // this one still have a server and a host property.
            startStub();
        }
    }

    @Test
    public void placeDialogGoesSharesAndAddsAFavourite() throws Exception {
        waitForList();
        page.binding.nearbyList.getChildAt(0).findViewById(com.torlavex.location.R.id.icDetails).performClick();
        idle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Brandenburger Tor|52.516275, 13.377704|"));
        page.dialogBinding.goButton.performClick();
        // Go starts a view intent with a geo URI holding the coordinates, and the place name as
        // the query.
        assertEquals("geo:52.516275,13.377704?q=Brandenburger Tor", nextStarted().getData().toString());
        page.dialogBinding.shareButton.performClick();
        // Share goes through a chooser, so the shared text sits in the intent stored under
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Brandenburger Tor – 52.516275, 13.377704 \n\nhttps://maps.google.com?q=52.516275,13.377704",
                share.getStringExtra(Intent.EXTRA_TEXT));
        page.dialogBinding.addNodeButton.performClick();
        assertEquals("Added to favourites", toast());
        // After a successful add, the add button is hidden.
        assertEquals(View.GONE, page.dialogBinding.addNodeButton.getVisibility());
        // The insert runs in the background, so the table is polled. rows throws a checked
        // exception, which is rethrown as AssertionError so it can be used inside the lambda.
        waitFor(() -> {
            try {
                return "Brandenburger Tor:1:1".equals(rows("SELECT address, fav, notVisited FROM history WHERE fav = 1"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
