/*
 * Checks three small pieces. The analytics forwarder drops events whose origin is "crash" and
 * hands every other event to the manager under code 3, as a bundle holding the name, the timestamp
 * and the caller's params. The remote-config getValue script function returns the stored value or
 * else its second argument. The priority mapping must turn each enum constant into a number and
 * back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsPiecesTest {

    @Test
    public void forwarderSendsNonCrashEventsWithCode3AndDropsCrashOnes() {
        List<Bundle> sent = new ArrayList<>();
        // The manager's sink records each bundle and fails the test if a call arrives with any
        // code other than 3.
        AnalyticsEventForwarder forwarder = new AnalyticsEventForwarder(new AnalyticsManager((code, data) -> {
            assertEquals(3, code);
            sent.add(data);
        }));
        Bundle params = new Bundle();
        params.putString("item", "1.1");

        // An event with origin "crash" never reaches the manager, so nothing is recorded.
        forwarder.onEvent("crash", "app_exception", params, 5L);
        assertTrue(sent.isEmpty());

        forwarder.onEvent("app", "share", params, 1234L);
        assertEquals(1, sent.size());
        assertEquals("share", sent.get(0).getString("name"));
        assertEquals(1234L, sent.get(0).getLong("timestampInMillis"));
        // The params bundle is nested by reference, not copied.
        assertSame(params, sent.get(0).getBundle("params"));
    }

    @Test
    public void remoteConfigGetValueReturnsStoredValueElseDefault() {
        // The lookup finds a value only for the key "stored"; every other key gives null, which
        // should lead to the fallback.
        RemoteConfigNamespace namespace = new RemoteConfigNamespace("rc", key -> "stored".equals(key) ? "yes" : null);
        ScriptFunction getValue = namespace.members.get("getValue");
        ScriptContext context = new ScriptContext();
        ScriptValue fallback = new StringValue("no");

        assertEquals("yes", getValue.invoke(context, List.of(new StringValue("stored"), fallback)).asString());
        // The fallback object itself comes back, not a copy of it.
        assertSame(fallback, getValue.invoke(context, List.of(new StringValue("missing"), fallback)));
        // A call with one argument instead of key and fallback is rejected.
        assertThrows(IllegalArgumentException.class, () -> getValue.invoke(context, List.of(fallback)));
    }

    @Test
    public void priorityMappingRoundTripsAndRejectsUnknownValues() {
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.getPriority(PriorityMapping.getValue(priority)));
        }
        // 7 maps to no priority.
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.getPriority(7));
    }
}
