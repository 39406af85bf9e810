/*
 * Checks that opening the notice list page makes its first request and shows the result. The
 * server answers one notice. The page is put into a plain FragmentActivity and the test waits
 * until the view model's notice list is set. It then checks the shown notice's id and content, and
 * that the first request carried the session and page 1.
 */
package app.notice3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import cn.jalvatra.android.features.session.notice.NoticeModel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import app.ui3.AppApplication;
import testsupport.FormServer;

/** Route `notice`: the notice list loads the first page of profile/titan/notice with the session and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NoticeListTest {
    @Test
    public void theListPageFetchesTheFirstPageAndShowsItsNotices() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("profile/titan/notice", "{\"code\":0,\"result\":1,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":41,\"time\":1700000000,\"title\":\"Welcome\",\"content\":\"Open your gift\",\"keyword_list\":[]}]}}").install();
            // The recorded forms for this path, read after the page has loaded.
            List<String> forms = server.forms.get("profile/titan/notice");

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NoticeListFragment page = new NoticeListFragment();
            // commitNow starts the page at once; adding it is what starts the first load, since
            // the test calls nothing else.
            activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page, "notice").commitNow();

            // notices stays null until the first load delivers, so non-null means the response was
            // applied.
            assertTrue(FormServer.await(() -> page.getViewModel().notices.getValue() != null));

            List<NoticeModel> shown = page.getViewModel().notices.getValue();
            assertEquals(1, shown.size());
            assertEquals(41L, shown.get(0).getId());
            assertEquals("Open your gift", shown.get(0).getContent());
            // forms.get(0) is the page's first request: it must carry sid-7 and ask for page 1.
            assertTrue(forms.get(0).contains("sid=sid-7"));
            assertTrue(forms.get(0).contains("page=1"));
        }
    }
}
