/*
 * Checks that CrashlyticsNativeBridge answers as if no session exists until its deferred bridge is
 * delivered, then replays the session it was asked to open and forwards every later query to the
 * delivered bridge.
 */
package app.crash.nativesession;

import static org.junit.Assert.*;

import app.crash.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsNativeBridgeTest {
    static class Recorder implements NativeSessionBridge {
        final List<String> opened = new ArrayList<>();
        final NativeSession session = new NativeSession() {};
        @Override public void openSession(String id, String gen, long at, StaticSessionData data) { opened.add(id + " " + gen + " " + at); }
        @Override public boolean hasSessionFor(String id) { return opened.toString().contains(id); }
        @Override public boolean hasOpenSession() { return !opened.isEmpty(); }
        @Override public NativeSession getSession(String id) { return session; }
    }

    @Test
    public void answersNoOpUntilBridgeArrivesThenReplaysAndForwards() {
        List<Deferred.DeferredHandler<NativeSessionBridge>> waiting = new ArrayList<>();
        // Capturing the handler instead of using a real Deferred lets the test decide when the
        // bridge arrives.
        CrashlyticsNativeBridge bridge = new CrashlyticsNativeBridge(waiting::add);
        bridge.openSession("s1", "gen", 5L, new StaticSessionData());
        assertFalse(bridge.hasSessionFor("s1"));
        assertFalse(bridge.hasOpenSession());
        // Before delivery, getSession returns the shared NO_OP_SESSION rather than null.
        assertSame(CrashlyticsNativeBridge.NO_OP_SESSION, bridge.getSession("s1"));

        Recorder real = new Recorder();
        for (Deferred.DeferredHandler<NativeSessionBridge> h : waiting) {
            // Delivery hands the recorder to every waiting handler; the opening made earlier must
            // reach it exactly once.
            h.handle(() -> real);
        }
        // The earlier openSession arguments arrive intact, joined as "s1 gen 5".
        assertEquals(List.of("s1 gen 5"), real.opened);
        assertTrue(bridge.hasSessionFor("s1"));
        assertTrue(bridge.hasOpenSession());
        assertSame(real.session, bridge.getSession("s1"));
    }
}
