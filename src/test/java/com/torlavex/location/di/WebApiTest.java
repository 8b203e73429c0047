/*
 * Checks the app's web API client by sending its requests, through AppGraph's host property, to an
 * HTTP server run in the test. The path and query stay as given. The server records each request
 * as method, URI and body in a queue. It answers the reverse path with two places and every other
 * path with OK. Each test gets a fresh server, database and repository, and tearDown clears the
 * property so later classes are not redirected.
 */
package com.torlavex.location.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.network.FeedbackCallback;
import app.repository.ReverseGeocodeCallback;

import com.sun.net.httpserver.HttpServer;
import com.torlavex.location.model.NearbyAddressModel;
import com.torlavex.location.room.database.LocationDB;

import core.HistoryRepository;

import data.VisitCounter;

import history2.HistoryDaoTest;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web calls, sent by the host setting to a server in the test instead of the URL's host. */
@RunWith(RobolectricTestRunner.class)
public class WebApiTest {
    /**
     * Capacity four is ample for one request per test. add throws if the queue is ever full.
     */
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
    private HttpServer server;
    private LocationDB db;
    private HistoryRepository repository;

    @Before
    public void setUp() throws Exception {
        HistoryDaoTest.runArchTasksInline();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Recorded as method, URI and body separated by spaces, so a GET with no body ends in
            // a space.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            // The second place leaves county out altogether while the first sets it to null. The
            // test expects both to parse.
            byte[] reply = (exchange.getRequestURI().getPath().equals("/v1/reverse")
                    ? "{\"data\":[{\"name\":\"Near\",\"distance\":12.5,\"county\":null,\"region\":\"R\",\"latitude\":1.0,\"longitude\":2.0},"
                    + "{\"name\":\"Far\",\"distance\":900.0,\"region\":\"R\",\"latitude\":1.1,\"longitude\":2.1}]}" : "OK")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, LocationDB.class).build();
        System.setProperty(AppGraph.API_HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        // The repository's API is built from the same property value, so its calls reach this
        // server.
        repository = new HistoryRepository(db, AppGraph.createApi(System.getProperty(AppGraph.API_HOST_PROPERTY)),
                new VisitCounter(context.getSharedPreferences("test", Context.MODE_PRIVATE)));
    }

    @After
    public void tearDown() {
        System.clearProperty(AppGraph.API_HOST_PROPERTY);
        server.stop(0);
        db.close();
    }

    @Test
    public void fetchFillsTheNearbyPlaces() throws Exception {
        // The full URL names another host, yet only the path and query are expected to arrive
        // here, as the next assertion shows.
        repository.api.fetch("https://api.positionstack.com/v1/reverse?access_key=KEY&query=1.0,2.0")
                .enqueue(new ReverseGeocodeCallback(repository));
        assertEquals("GET /v1/reverse?access_key=KEY&query=1.0,2.0 ", requests.poll(10, TimeUnit.SECONDS));
        // The callback fills items on another thread, so the test polls up to 100 times, 50 ms
        // apart.
        for (int i = 0; i < 100 && repository.items.getValue() == null; i++) {
            Thread.sleep(50);
        }
        List<NearbyAddressModel> items = repository.items.getValue();
        assertNotNull(items);
        // Places keep the order the server sent them in, and the explicit null county stays null.
        assertEquals(new NearbyAddressModel("Near", 12.5, null, "R", 1.0, 2.0), items.get(0));
        assertEquals("Far", items.get(1).getName());
    }

    @Test
    public void feedbackIsPosted() throws Exception {
        repository.api.sendFeedback("https://feedback.example/bin/mailer.php", "Nice app & map")
                .enqueue(new FeedbackCallback());
        String request = requests.poll(10, TimeUnit.SECONDS);
        // The text is sent form-encoded, with spaces as %20 and the ampersand as %26. startsWith
        // allows further content after it.
        assertTrue(request, request.startsWith("POST /bin/mailer.php text=Nice%20app%20%26%20map"));
    }
}
