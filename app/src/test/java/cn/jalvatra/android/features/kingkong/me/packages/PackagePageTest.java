/*
 * Two tests open PackagePage in a bare FragmentActivity against a local FormServer that answers
 * wealth/items/show. The first serves two items and checks four things: the request form, the view
 * model's packagesData, the adapter's row count and one view that ends up gone. The second holds
 * the server's reply back with two latches. It checks that the empty view stays hidden while the
 * request is pending and appears once an empty list arrives. Each test builds its server into the
 * shared field, and stopServer closes it after the test.
 */
package cn.jalvatra.android.features.kingkong.me.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.api.Api;
import app.ui3.AppApplication;
import android.view.View;
import app.gift.panel.GiftApi;
import cn.jalvatra.android.R;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;

/** Backpack (package): the page loads wealth/items/show with the session and lists the owned items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PackagePageTest {
    /**
     * Assigned first thing in each test and closed by stopServer after it.
     */
    private FormServer server;

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void thePageListsTheOwnedItems() throws Exception {
        // The canned body lists two items, "rose" with num 3 and "call card" with num 1, both with
        // an empty image; install comes before the GiftApi service is built against it.
        server = new FormServer().answer("wealth/items/show", "{\"code\":0,\"data\":{\"list\":[{\"num\":3,\"image\":\"\","
                + "\"title\":\"rose\"},{\"num\":1,\"image\":\"\",\"title\":\"call card\"}]}}").install();
        // Taken before the page exists and read only after the load, when its first entry is the
        // page's request form.
        List<String> forms = server.forms.get("wealth/items/show");
        // GiftApi keeps the service it built first: build it against this server.
        GiftApi.Companion.setApi(Api.INSTANCE.createService(GiftApi.class));

        // setup() brings the activity up to resumed, so the fragment added next gets its view
        // straight away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PackagePage page = new PackagePage();
        // commitNow runs the transaction synchronously, so the page's view and view model exist
        // for the following lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PackagePage.PackageViewModel viewModel = (PackagePage.PackageViewModel) page.viewModel.getValue();
        // The list arrives asynchronously, so this polls until packagesData is set; assertTrue
        // fails the test if that never happens within await's wait.
        assertTrue(FormServer.await(() -> viewModel.packagesData.getValue() != null));

        // Only the first request is checked, and it must carry the session as sid=sid-7.
        assertTrue(forms.get(0).contains("sid=sid-7"));
        assertEquals(2, viewModel.packagesData.getValue().size());
        // Rows keep the server's order, so the first entry is "rose".
        assertEquals("rose", viewModel.packagesData.getValue().get(0).getTitle());
        assertEquals(2, page.getController().getAdapter().getItemCount());
        // Once items are listed, the view with this id is hidden.
        assertEquals(View.GONE, page.requireView().findViewById(2131362357).getVisibility());
    }

    /** L11 while the items load the page doesn't say "暂无数据": the empty text shows once the server answers none. */
    @Test
    public void theEmptyTextWaitsForTheServersAnswer() throws Exception {
        // asked drops to zero once the server has the request; answer keeps the reply back until
        // the test releases it.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        server = new FormServer().handle("wealth/items/show", exchange -> {
            // The form is read before signalling, so the request has fully reached the server when
            // asked opens.
            FormServer.readForm(exchange);
            asked.countDown();
            try {
                // The wait is capped at 20 s, so the server thread never blocks forever.
                answer.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException stopped) {
                throw new IOException(stopped);
            }
            // An empty list is what should make the empty view appear.
            FormServer.reply(exchange, "{\"code\":0,\"data\":{\"list\":[]}}");
        }).install();
        GiftApi.Companion.setApi(Api.INSTANCE.createService(GiftApi.class));
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PackagePage page = new PackagePage();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // Looked up once, so both checks read the same view.
            View empty = page.requireView().findViewById(R.id.empty_view);

            assertTrue(FormServer.await(() -> asked.getCount() == 0));
            // In the window where the request is sent but unanswered, the empty view is still
            // gone.
            assertEquals(View.GONE, empty.getVisibility());

            answer.countDown();
            // After the empty answer, the empty view turns visible.
            assertTrue(FormServer.await(() -> empty.getVisibility() == View.VISIBLE));
        } finally {
            // Released again so that a failed assertion does not leave the server thread waiting
            // out its 20 s; counting down a latch already at zero has no effect.
            answer.countDown();
        }
    }
}
