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

    private static String profile(int voicePrice) {
        return "{\"result\":1,\"code\":0,\"data\":{\"audit_status_info\":{},\"strategy\":{},\"user_info\":{\"user_id\":42,"
                + "\"gender\":2,\"setting\":{\"voice_price\":" + voicePrice + ",\"video_price\":0}}}}";
    }

    @Test
    public void thePickedVoicePriceIsSavedAndShown() throws Exception {
        // App's API config reports failures through onApiFail (it only logs the ones that don't end the session).
        ApiHelper.onApiFail = (failure, continuation) -> {
            Log.v("API2", String.valueOf(failure));
            return Unit.INSTANCE;
        };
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
            server.answer("profile/titan/info", profile(-1), profile(30))
                    .answer("profile/settings/voice_price_list", "{\"result\":1,\"code\":0,\"data\":{\"list\":["
                            + "{\"text\":\"免费\",\"value\":0},{\"text\":\"30钻石/分钟\",\"value\":30}]}}")
                    .answer("profile/settings/set_voice_price", "{\"result\":1,\"code\":0,\"data\":{}}")
                    .install();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PriceSettingPage page = new PriceSettingPage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "priceSetting").commitNow();
            TextView voice = page.requireView().findViewById(R.id.hapVoiceTextViewId);
            assertTrue(FormServer.await(() -> activity.getString(R.string.wallet_not_allowed).contentEquals(voice.getText())));

            page.requireView().findViewById(R.id.hapVoiceCardViewId).performClick();

            assertTrue(server.forms.toString(), FormServer.await(() -> "30钻石/分钟".contentEquals(voice.getText())));
            assertEquals("singlePicker", routes.get(0)[0]);
            assertEquals("sid=sid-7", server.lastForm("profile/settings/voice_price_list"));
            String saved = server.lastForm("profile/settings/set_voice_price");
            assertTrue(saved, saved.contains("sid=sid-7") && saved.contains("price=30"));
        }
    }
}
