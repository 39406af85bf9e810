/*
 * Opens the splash after consent with SplashDeferredInitTest's helper against a local FormServer.
 * The launch report reaching other/point shows that analytics has started. The test then registers
 * a listener that records event names and copies of their fields. A logout must then produce
 * exactly one event, logout, carrying the device uuid and a ctime. The listener is removed in
 * finally because the Analytics listener list belongs to a singleton that outlives the test.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import analytics.Analytics;
import analytics.AnalyticsListener;
import app.ids.UuidHelper;
import app.login.LoginManager;
import testsupport.FormServer;

/**
 * A2: once the splash has started analytics (after consent), an event sent from then on reaches analytics' listeners
 * with its name and its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventListenerTest {

    @Test
    public void anEventSentAfterTheLaunchReachesTheListenersWithItsFields() throws Exception {
        try (FormServer server = new FormServer()) {
            SplashDeferredInitTest.openSplashAfterConsent(server);
            // Registering only after other/point has been seen keeps the launch event itself out
            // of names, so the list holds just logout.
            FormServer.await(() -> server.form("other/point") != null);
            List<String> names = new ArrayList<>();
            List<Map<String, Object>> fields = new ArrayList<>();
            AnalyticsListener listener = new AnalyticsListener() {
                @Override public void onInitialized() { }
                @Override public void onInit() { }
                @Override public void onEvent(String eventName, Map<String, ?> params) {
                    names.add(eventName);
                    fields.add(new HashMap<>(params));
                }
            };
            Analytics.INSTANCE.getListeners$app().add(listener);
            try {
                // The settings' logout reports "logout".
                LoginManager.INSTANCE.logout("", false);

                assertEquals(List.of("logout"), names);
                assertEquals(UuidHelper.getUuid(), fields.get(0).get("uuid"));
                assertNotNull(fields.get(0).get("ctime"));
            } finally {
                Analytics.INSTANCE.getListeners$app().remove(listener);
            }
        }
    }
}
