package app.match2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.match.MatchApi;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * H5's like button rules: a like the server refuses shows its message and leaves the card unliked; an accepted
 * one makes the user mutual, and the button then takes the like back (sns/unlike, "已取消喜欢").
 */
@RunWith(RobolectricTestRunner.class)
public class HumanMatchLikeRulesTest {

    @Test
    public void aRefusedLikeChangesNothingAndASecondTapOnAMutualUserUnlikes() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("sns/titan/city", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,"
                    + "\"user_list\":[{\"user_id\":91,\"nickname\":\"Di\"},{\"user_id\":92,\"nickname\":\"Ed\"}]}}")
                    .answer("sns/like", "{\"result\":0,\"code\":4002,\"msg\":\"No more likes today\"}",
                            "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{}}")
                    .answer("sns/unlike", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{}}")
                    .install();
            FormServer.forgetCachedService(MatchApi.Companion.getClass(), "default");

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            host.router().pushRoute("humanMatch", new java.util.HashMap<>(), null, null);
            assertTrue(FormServer.await(() -> host.find(HumanMatchPage.class) != null));
            HumanMatchPage page = host.find(HumanMatchPage.class);
            ViewPager pager = page.requireView().findViewById(R.id.match_pager);
            assertTrue(FormServer.await(() -> pager.getAdapter().getCount() == 2));
            HumanMatchViewModel model = new ViewModelProvider(page).get(HumanMatchViewModel.class);
            View like = page.requireView().findViewById(R.id.btn_like);

            like.performClick();
            assertTrue(FormServer.await(() -> "No more likes today".equals(toast())));
            assertTrue(server.lastForm("sns/like").contains("user_ids=91"));
            FormServer.idleFor(200);
            assertFalse(model.getUsers().getValue().get(0).isMutual());
            assertEquals(null, server.lastForm("sns/unlike"));

            like.performClick();
            assertTrue(FormServer.await(() -> model.getUsers().getValue().get(0).isMutual()));
            assertTrue(FormServer.await(() -> "已喜欢".equals(toast())));
            assertEquals(2, server.forms.get("sns/like").size());

            like.performClick();
            assertTrue(FormServer.await(() -> !model.getUsers().getValue().get(0).isMutual()));
            assertTrue(FormServer.await(() -> "已取消喜欢".equals(toast())));
            assertTrue(server.lastForm("sns/unlike").contains("user_id=91"));
            assertEquals(2, server.forms.get("sns/like").size());
            assertFalse(model.getUsers().getValue().get(1).isMutual());
        }
    }

    /** The text of the latest toast (ToastUtils puts it in its own view). */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
