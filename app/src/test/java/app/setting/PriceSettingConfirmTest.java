/*
 * Checks that a man (gender 1) who picks a paid voice price must confirm an alert before anything
 * is saved. The proxy router records each "confirm" awaitRoute and returns the value in answer,
 * and plays the picker by handing back its second title. The first click, with the alert dismissed
 * (null), must post no save; after answer is set to TRUE, the second click must save price=30 and
 * show the title.
 */
package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.MainClock;

/** B15 rule: a man who sets a paid price must confirm the alert first; a dismissed alert saves nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PriceSettingConfirmTest {

    @Test
    public void aPaidPriceIsSavedOnlyAfterTheManConfirms() throws Exception {
        List<Object[]> routes = new ArrayList<>();
        // A one-element array lets the proxy read a value the test changes between the two clicks.
        Boolean[] answer = {null}; // the alert is dismissed first
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    // Only confirm alerts are recorded, so routes.size() counts how often the
                    // alert was shown.
                    if (method.getName().equals("awaitRoute") && "confirm".equals(args[0])) {
                        routes.add(args);
                        return answer[0];
                    }
                    // The picker's result goes back through the callback in args[2]; with the list
                    // PriceSettingTest.open serves (free, then 30), titles[1] is the 30 entry.
                    if (method.getName().equals("showForResult")) {
                        // singlePicker hands back "30钻石/分钟".
                        String[] titles = ((android.os.Bundle) args[1]).getStringArray("list");
                        ((Function1<Object, Object>) args[2]).invoke(titles[1]);
                    }
                    return null;
                });
        try (FormServer server = new FormServer()) {
            // Gender 1 makes the user a man, the case that needs the alert.
            PriceSettingPage page = PriceSettingTest.open(server, 1);
            TextView voice = page.requireView().findViewById(R.id.hapVoiceTextViewId);

            View card = page.requireView().findViewById(R.id.hapVoiceCardViewId);
            card.performClick();
            assertTrue(MainClock.await(() -> routes.size() == 1));
            FormServer.idleFor(300); // time for a wrong save to show
            // The dismissed alert must leave the save endpoint without any form.
            assertTrue(server.forms.get("profile/settings/set_voice_price").isEmpty());

            answer[0] = Boolean.TRUE;
            card.performClick();
            assertTrue(MainClock.await(() -> "30钻石/分钟".contentEquals(voice.getText())));
            // The second click showed the alert again, making two in all.
            assertEquals(2, routes.size());
            String saved = server.lastForm("profile/settings/set_voice_price");
            // saved is the failure message, so a wrong form is shown in full.
            assertTrue(saved, saved.contains("price=30"));
        }
    }
}
