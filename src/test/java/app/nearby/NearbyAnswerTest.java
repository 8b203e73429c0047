/*
 * Checks how the nearby page behaves when reverse geocoding returns an empty list or an HTTP 500.
 * One in-process HTTP server answers every path for the whole class. The static volatile flag fail
 * is set at the start of each test and read on the server's own thread, and it picks between the
 * empty JSON list and a 500 reply. The server's address goes into the API host property before any
 * page is opened, and the property is cleared when the class ends.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pages.PageRig.*;

import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.torlavex.location.di.AppGraph;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The nearby page when the reverse-geocoding server finds nothing, or fails. */
@RunWith(RobolectricTestRunner.class)
public class NearbyAnswerTest {
    private static HttpServer server;
    private static volatile boolean fail;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into the host property
        // below. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply = (fail ? "oops" : "{\"data\":[]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fail ? 500 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty(AppGraph.API_HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(AppGraph.API_HOST_PROPERTY);
        server.stop(0);
    }

    private NearbyFragment start() throws Exception {
        // One history row at 0, 0 gives the page a newest point to ask the server about.
        insert(row("Null Island", 0.0, 0.0, false, null));
        return open(NearbyFragment.class, 3);
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyState() throws Exception {
        fail = false;
        NearbyFragment page = start();
        // items becomes non-null only once the answer has been handled, so the visibility checks
        // below see the finished state.
        waitFor(() -> graph().historyRepository.items.getValue() != null);
        assertEquals(View.VISIBLE, page.binding.emptyState.getVisibility());
        assertEquals(View.GONE, page.binding.listContainer.getVisibility());
    }

    @Test
    public void aFailedCallIsReportedAndThePageKeepsWorking() throws Exception {
        fail = true;
        NearbyFragment page = start();
        // The failure is logged under the ReverseGeocode tag, and the next line expects the status
        // code in that message.
        waitFor(() -> ShadowLog.getLogsForTag("ReverseGeocode").size() > 0);
        assertTrue(ShadowLog.getLogsForTag("ReverseGeocode").get(0).msg.contains("500"));
        assertEquals(View.VISIBLE, page.binding.emptyState.getVisibility());
        // After the failure, refresh with no places still shows the waiting toast, so the page
        // keeps handling clicks.
        page.binding.refreshButton.performClick();
        assertEquals("Waiting for the location…", toast());
    }
}
