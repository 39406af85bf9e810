/*
 * Drives LoadNoticesAction directly against a NoticeViewModel, with no UI. Each action runs to
 * completion on the test thread through runBlocking. A refresh from page 0 must request page 1
 * with the session and show both notices. Loading more must request page 2, append only the notice
 * not yet shown, and move the page number to 2.
 */
package app.notice3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import app.api.ApiHelper;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.session.notice.NoticeModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;
import org.junit.Before;
import org.junit.After;

/**
 * System notice list (M1): a refresh asks profile/titan/notice for the page after the view model's
 * one and shows it; loading more appends the next page without repeating a notice already shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoadNoticesTest {

    /**
     * One server per test, started in startServer and closed in closeServer, so each test gets
     * fresh answers and recorded forms.
     */
    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    @Test
    public void aRefreshShowsTheFirstPageAndLoadingMoreAppendsOnlyNewNotices() throws Exception {
        // Page 1 is full (limit 2), page 2 repeats notice 2 and brings notice 3.
        server.answer("profile/titan/notice",
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":2,\"list\":["
                        + "{\"id\":1,\"title\":\"a\",\"content\":\"first\"},{\"id\":2,\"title\":\"b\",\"content\":\"second\"}]}}",
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"page\":2,\"limit\":2,\"list\":["
                        + "{\"id\":2,\"title\":\"b\",\"content\":\"second\"},{\"id\":3,\"title\":\"c\",\"content\":\"third\"}]}}");
        // The list is read now and checked after each action, so it must be the same list that
        // later requests are appended to.
        List<String> forms = server.forms.get("profile/titan/notice");
        // Sets the session id the API layer reads, so each request carries sid=sid-3 without a
        // stored login.
        ApiHelper.INSTANCE.setSidGetter(continuation -> "sid-3");

        NoticeViewModel viewModel = new NoticeViewModel();
        // Refresh asks for the page after the view model's one, so page 0 makes this refresh
        // request page=1.
        viewModel.page = 0;
        // true makes this a refresh; false below makes it a load-more.
        load(new LoadNoticesAction(viewModel, true));

        assertTrue(forms.get(0).contains("sid=sid-3"));
        assertTrue(forms.get(0).contains("page=1"));
        // Page 1 gives notices 1 and 2; failure stays null because the load succeeded.
        assertEquals(2, viewModel.notices.getValue().size());
        assertEquals(1, viewModel.page);
        assertNull(viewModel.failure.getValue());

        load(new LoadNoticesAction(viewModel, false));

        assertTrue(forms.get(1).contains("page=2"));
        List<NoticeModel> shown = viewModel.notices.getValue();
        // Page 2 sends notices 2 and 3, but 2 is already shown, so the list grows from 2 to 3, not
        // 4.
        assertEquals(3, shown.size());
        assertEquals(1L, shown.get(0).getId());
        assertEquals(2L, shown.get(1).getId());
        assertEquals(3L, shown.get(2).getId());
        assertEquals("third", shown.get(2).getContent());
        assertEquals(2, viewModel.page);
    }

    /**
     * runBlocking on EmptyCoroutineContext blocks until the suspending invoke returns, so the
     * asserts see the finished state.
     */
    private static void load(LoadNoticesAction action) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> action.invoke(continuation));
    }
}
