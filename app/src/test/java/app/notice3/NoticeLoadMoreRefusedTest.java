/*
 * Checks a refused load-more on the notice page. The server first serves a full page 1 and then a
 * refusal with a message. The test opens the "notice" route in a themed RouterHost and waits for
 * the first page. It then triggers the footer's load-more and waits for a toast. It checks that
 * the request asked for page 2, the toast shows the server's message, and the notices, page number
 * and hidden empty view are unchanged.
 */
package app.notice3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * System notices (M1), loading more refused: the notice page's load-more asks profile/titan/notice for page 2; when the
 * server refuses, its reason shows, the notices already shown stay (no empty view) and the page number stays, so the
 * next load-more asks for page 2 again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NoticeLoadMoreRefusedTest {

    @Test
    public void aRefusedLoadMoreKeepsTheNoticesAndThePage() throws Exception {
        try (FormServer server = new FormServer()) {
            // The first body answers the initial load with two notices at limit 2; the second
            // answers the load-more with a refusal: result 0, code 5001 and a message.
            server.answer("profile/titan/notice",
                    "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":2,\"list\":["
                            + "{\"id\":1,\"title\":\"a\",\"content\":\"first\"},{\"id\":2,\"title\":\"b\",\"content\":\"second\"}]}}",
                    "{\"code\":5001,\"result\":0,\"msg\":\"notices are busy\"}").install();
            List<String> forms = server.forms.get("profile/titan/notice");
            // The session id is stored before the page opens, so both requests carry sid-7.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            RouterHost host = ThemedRouterHost.start();
            // The route name "notice" alone picks the page, so the three other arguments are null.
            host.router().pushRoute("notice", null, null, null);
            // All three conditions are needed: the page, its view, and a delivered first load,
            // before the view model can be read.
            assertTrue(FormServer.await(() -> host.find(NoticeListFragment.class) != null
                    && host.find(NoticeListFragment.class).getView() != null
                    && host.find(NoticeListFragment.class).getViewModel().notices.getValue() != null));
            NoticeListFragment page = host.find(NoticeListFragment.class);
            NoticeViewModel viewModel = page.getViewModel();
            assertEquals(2, viewModel.notices.getValue().size());
            assertEquals(1, viewModel.page);

            SmartRefreshLayout refresh = page.requireView().findViewById(R.id.layout);
            // autoLoadMore with no delay, a 1 ms animation, drag rate 1 and animationOnly false
            // runs the layout's load-more listener, as a user's pull would; it returns true when
            // it starts.
            assertTrue(refresh.autoLoadMore(0, 1, 1f, false));
            // awaitMain runs the main thread until the refusal's toast appears, so everything
            // asserted below is already settled.
            FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);

            // The second request asked for page 2, one past the view model's page 1.
            assertTrue(forms.get(1).contains("page=2"));
            assertTrue(forms.get(1).contains("sid=sid-7"));
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            // The toast text is the server's msg field, read from the toast view's message
            // TextView.
            assertEquals("notices are busy", toast.getText().toString());
            assertEquals(2, viewModel.notices.getValue().size());
            // The page number stays 1 after the refusal, so the next load-more asks for page 2
            // again.
            assertEquals(1, viewModel.page);
            assertEquals(View.GONE, page.requireView().findViewById(R.id.empty_view).getVisibility());
            // the footer's loading ends
            FormServer.awaitMain(() -> refresh.getState() == RefreshState.None);
        }
    }
}
