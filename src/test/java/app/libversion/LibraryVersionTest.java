/*
 * Checks LibraryVersion's value behaviour, the components that publish versions into the runtime's
 * set, how the user agent reads that set, and AnalyticsEventBridge's logging gate and event
 * scheduling.
 */
package app.libversion;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.measurement.MeasurementContext;
import app.measurement.MeasurementLog;
import app.measurement.MeasurementService;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import java.util.Collections;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import tasks.DirectExecutor;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {
    /**
     * Builds a component runtime with a direct executor, the application context registered as
     * Context and one component under test, then returns the collected LibraryVersionInfo set.
     */
    private static Set<?> versions(Component<?> component) {
        Context context = RuntimeEnvironment.getApplication();
        return new ComponentRuntime(DirectExecutor.INSTANCE, Collections.emptyList(),
                Component.of(context, Context.class), component).setOf(LibraryVersionInfo.class);
    }

    @Test
    public void valueEqualityHashAndText() {
        LibraryVersion v = new LibraryVersion("a", "1");
        assertEquals(new LibraryVersion("a", "1"), v);
        // Swapping name and version gives a different value, so field order matters to equality.
        assertNotEquals(new LibraryVersion("1", "a"), v);
        // The hash is pinned exactly, so any change to how it is computed breaks this check.
        assertEquals(-754380073, v.hashCode());
        assertEquals("LibraryVersion{libraryName=a, version=1}", v.toString());
    }

    @Test
    public void componentsPublishVersionsIntoTheSet() {
        assertEquals(Set.of(new LibraryVersion("fire-a", "1.0")),
                versions(LibraryVersionComponents.createComponent("fire-a", "1.0")));
        // The provider is called with the application context, so its package name becomes the
        // version.
        assertEquals(Set.of(new LibraryVersion("fire-b", "com.torlavex.location")),
                versions(LibraryVersionComponents.createComponentWithContext("fire-b", Context::getPackageName)));
    }

    @Test
    public void nullVersionFromProviderFails() {
        try {
            // A provider that returns null makes building the set fail with a NullPointerException
            // whose message is Null version.
            versions(LibraryVersionComponents.createComponentWithContext("fire-b", c -> null));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Null version", e.getMessage());
        }
    }

    @Test
    public void userAgentAddsVersionsPublishedAtCallTime() {
        AnalyticsEventBridge registrar = new AnalyticsEventBridge(0);
        UserAgentProvider agent = new UserAgentProvider(Collections.singleton(new LibraryVersion("a", "1")), registrar);
        assertEquals("a/1", agent.userAgent());
        ((Set<Object>) registrar.delegate).add(new LibraryVersion("g", "3"));
        assertEquals("a/1 g/3", agent.userAgent());
        // The snapshot holds only the registrar's own entry, not the one given to the agent.
        assertEquals(1, registrar.snapshotSet().size());
    }

    @Test
    public void loggingNeedsContextOnAndDebugTag() {
        ShadowLog.setLoggable("FA", Log.DEBUG);
        // Logging counts as enabled only when the context flag is on and the FA tag is loggable at
        // DEBUG.
        assertTrue(new AnalyticsEventBridge(new MeasurementContext(true, new MeasurementLog("FA"))).isLoggingEnabled());
        assertFalse(new AnalyticsEventBridge(new MeasurementContext(false, new MeasurementLog("FA"))).isLoggingEnabled());
    }

    @Test
    public void logEventSchedulesTaskOrLogsMissingAppId() {
        MeasurementService service = new MeasurementService(new MeasurementContext(true, new MeasurementLog("FA")), DirectExecutor.INSTANCE);
        AnalyticsEventBridge bridge = new AnalyticsEventBridge(service);
        // An empty app id records no event and logs the missing-id message instead.
        bridge.logEvent("", "ev", new Bundle());
        assertTrue(service.events.isEmpty());
        assertEquals("AppId not known when logging event: _err", ShadowLog.getLogsForTag("FA").get(0).msg);
        Bundle params = new Bundle();
        bridge.logEvent("app.id", "ev", params);
        assertEquals("app.id", service.events.get(0).appId);
        assertEquals("ev", service.events.get(0).name);
        // The parameter Bundle is stored as the same object, not a copy.
        assertSame(params, service.events.get(0).parameters);
    }
}
