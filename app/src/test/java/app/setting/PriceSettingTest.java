package app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.api.ApiHelper;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/** B15: a woman taps the voice price, picks "30钻石/分钟" from profile/settings/voice_price_list; set_voice_price saves 30 and the page shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PriceSettingTest {

    private static String profile(int gender, int voicePrice) {
        return "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},\"user_info\":{\"user_id\":42,"
                + "\"gender\":" + gender + ",\"setting\":{\"voice_price\":" + voicePrice + ",\"video_price\":0}}}}";
    }

    /**
     * The price setting page over a plain activity, for user 42 of gender (1 a man, 2 a woman) whose voice price is not
     * allowed yet (30 after a save); the price list offers free and 30. Failures are logged, as App's API config does
     * (it only logs the ones that don't end the session).
     */
    static PriceSettingPage open(FormServer server, int gender) throws InterruptedException {
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
        server.answer("profile/titan/info", profile(gender, -1), profile(gender, 30))
                .answer("profile/settings/voice_price_list", "{\"result\":1,\"code\":0,\"data\":{\"list\":["
                        + "{\"text\":\"免费\",\"value\":0},{\"text\":\"30钻石/分钟\",\"value\":30}]}}")
                .answer("profile/settings/set_voice_price", "{\"result\":1,\"code\":0,\"data\":{}}")
                .install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PriceSettingPage page = new PriceSettingPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "priceSetting").commitNow();
        TextView voice = page.requireView().findViewById(R.id.hapVoiceTextViewId);
        assertTrue(FormServer.await(() -> activity.getString(R.string.wallet_not_allowed).contentEquals(voice.getText())));
        return page;
    }

    @Test
    public void thePickedVoicePriceIsSavedAndShown() throws Exception {
        List<Object[]> routes = new ArrayList<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showForResult")) {
                        routes.add(args);
                        // singlePicker hands back the title picked from the list it was given.
                        String[] titles = ((android.os.Bundle) args[1]).getStringArray("list");
                        ((Function1<Object, Object>) args[2]).invoke(titles[1]);
                    }
                    return null;
                });
        try (FormServer server = new FormServer()) {
            PriceSettingPage page = open(server, 2);
            TextView voice = page.requireView().findViewById(R.id.hapVoiceTextViewId);

            page.requireView().findViewById(R.id.hapVoiceCardViewId).performClick();

            assertTrue(server.forms.toString(), FormServer.await(() -> "30钻石/分钟".contentEquals(voice.getText())));
            assertEquals("singlePicker", routes.get(0)[0]);
            assertEquals("sid=sid-7", server.lastForm("profile/settings/voice_price_list"));
            String saved = server.lastForm("profile/settings/set_voice_price");
            assertTrue(saved, saved.contains("sid=sid-7") && saved.contains("price=30"));
        }
    }
}
