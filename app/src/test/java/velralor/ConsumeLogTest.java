/*
 * Robolectric tests for the coin consumption bill page. Each test opens its own FormServer,
 * installs it, and, where it hosts ConsumeLogFragment directly, rewrites AccountApi's delegate so
 * that requests reach that server. The tests cover four cases: the first page filling the view
 * model and the list adapter, load-more fetching page 2 after a full page, the coins page's
 * toolbar item routing to the bill, and the empty text waiting for the server's answer.
 */
package velralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.api.Api;
import app.ui3.AppApplication;
import app.account.AccountApi;
import app.navigation.ModalRouter;
import app.pay.coins.CoinsPage;
import cn.jalvatra.android.R;
import android.view.View;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Coin consumption bill (consumeLog): the page loads account/coin_bill_list page 1 with the session into its list; the
 * coins page's (chargeCoinsPage) toolbar item opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ConsumeLogTest {
    @Test
    public void thePageShowsTheServersBills() throws Exception {
        // Try-with-resources closes the server at the end of each test, so no test's answers leak
        // into another.
        try (FormServer server = new FormServer()) {
            server.answer("account/coin_bill_list", "{\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":["
                    + "{\"id\":7,\"coin\":\"-30\",\"content\":\"video call\",\"time\":\"2026-12-01\",\"type\":\"call\"},"
                    + "{\"id\":8,\"coin\":\"-10\",\"content\":\"gift\",\"time\":\"2026-12-02\",\"type\":\"gift\"}]}}").install();
            List<String> forms = server.forms.get("account/coin_bill_list");
            // The shared account client keeps the service it built first: point it at this server.
            Field delegate = AccountApi.AccountApiClient.class.getDeclaredField("delegate");
            // Reflection writes the field directly, and setAccessible lets that work even when the
            // field is not public.
            delegate.setAccessible(true);
            delegate.set(AccountApi.instance, Api.INSTANCE.createService(AccountApi.class));

            // A bare FragmentActivity is enough to host the page, and setup() moves it to a
            // resumed state.
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ConsumeLogFragment page = new ConsumeLogFragment();
            // commitNow attaches the fragment synchronously, so its view and view model exist on
            // the next line.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            ConsumeLogVM viewModel = (ConsumeLogVM) page.viewModelLazy.getValue();
            // A non-null logs value marks the point where the first page's answer has been
            // applied.
            assertTrue(FormServer.await(() -> viewModel.logs.getValue() != null));

            assertTrue(forms.get(0).contains("sid=sid-7"));
            assertTrue(forms.get(0).contains("page=1"));
            assertEquals(2, viewModel.logs.getValue().size());
            assertEquals("video call", viewModel.logs.getValue().get(0).getContent());
            // Checking the adapter as well as the view model shows that the two bills also reached
            // the list the user sees.
            assertEquals(2, page.getController().getAdapter().getItemCount());
        }
    }

    /** L9 loading more: after a full page 1 (as many bills as its limit) the list's load-more asks page 2 and adds its bill. */
    @Test
    public void loadingMoreAfterAFullPageAddsPageTwo() throws Exception {
        try (FormServer server = new FormServer()) {
            // Page 1 returns two bills with a limit of 2, which makes it a full page, so more may
            // follow. Page 2 returns one bill.
            server.answer("account/coin_bill_list",
                    "{\"code\":0,\"data\":{\"page\":1,\"limit\":2,\"list\":[{\"id\":7,\"content\":\"video call\"},{\"id\":8,\"content\":\"gift\"}]}}",
                    "{\"code\":0,\"data\":{\"page\":2,\"limit\":2,\"list\":[{\"id\":9,\"content\":\"rose\"}]}}").install();
            Field delegate = AccountApi.AccountApiClient.class.getDeclaredField("delegate");
            delegate.setAccessible(true);
            delegate.set(AccountApi.instance, Api.INSTANCE.createService(AccountApi.class));
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ConsumeLogFragment page = new ConsumeLogFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            ConsumeLogVM viewModel = (ConsumeLogVM) page.viewModelLazy.getValue();
            assertTrue(FormServer.await(() -> viewModel.logs.getValue() != null));

            // the user pulls up at the end of the list
            assertTrue(page.refreshLayout.autoLoadMore(0, 1, 1f, false));

            // Three entries means page 2's single bill was added to the two bills from page 1.
            assertTrue(FormServer.await(() -> viewModel.logs.getValue().size() == 3));
            assertTrue(server.forms.get("account/coin_bill_list").get(1).contains("page=2"));
            // Index 2 holding "rose" shows that page 2's bill goes after page 1's bills rather
            // than replacing them.
            assertEquals("rose", viewModel.logs.getValue().get(2).getContent());
        }
    }

    @Test
    public void theCoinsPagesToolbarItemOpensTheBill() throws Exception {
        try (FormServer server = new FormServer()) {
            // No answers are scripted here, because this test only checks navigation, not the bill
            // data.
            server.install();
            RouterHost host = ThemedRouterHost.start();
            // MainActivity makes its router the app's modal router
            ModalRouter.instance = host.router();
            // The coins page is opened over the host under the route name "chargeCoinsPage", with
            // an empty argument list.
            CoinsPage coins = host.openOver("chargeCoinsPage", CoinsPage.class, new ArrayList<>());
            // Clicking multi_callback_view is the toolbar item that should lead to the bill page.
            coins.requireView().findViewById(R.id.multi_callback_view).performClick();
            // Navigation may complete after the click returns, so the test polls until the host
            // holds a ConsumeLogFragment.
            assertTrue(FormServer.await(() -> host.find(ConsumeLogFragment.class) != null));
        }
    }

    /** L9 while the bills load the page doesn't say "暂无数据": the empty text shows once the server answers none. */
    @Test
    public void theEmptyTextWaitsForTheServersAnswer() throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        try (FormServer server = new FormServer()) {
            // The handler reports asked once the request form is read, then withholds the empty
            // reply until answer is released or 20 seconds pass.
            server.handle("account/coin_bill_list", exchange -> {
                FormServer.readForm(exchange);
                asked.countDown();
                try {
                    answer.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException stopped) {
                    // The lambda may only throw IOException, so the interruption is wrapped in
                    // one.
                    throw new IOException(stopped);
                }
                FormServer.reply(exchange, "{\"code\":0,\"data\":{\"page\":1,\"limit\":20,\"list\":[]}}");
            }).install();
            Field delegate = AccountApi.AccountApiClient.class.getDeclaredField("delegate");
            delegate.setAccessible(true);
            delegate.set(AccountApi.instance, Api.INSTANCE.createService(AccountApi.class));
            // This inner try sits inside the server's try-with-resources, so its finally releases
            // the held reply before the server is closed.
            try {
                FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                ConsumeLogFragment page = new ConsumeLogFragment();
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
                View empty = page.requireView().findViewById(R.id.empty_view);

                assertTrue(FormServer.await(() -> asked.getCount() == 0));
                // At this point the request has arrived but no reply has been sent, so the empty
                // view must still be hidden.
                assertEquals(View.GONE, empty.getVisibility());

                answer.countDown();
                // Once the reply carries an empty list, the empty view must become visible.
                assertTrue(FormServer.await(() -> empty.getVisibility() == View.VISIBLE));
            } finally {
                answer.countDown();
            }
        }
    }
}
