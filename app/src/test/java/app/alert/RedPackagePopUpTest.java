/*
 * Drives a reward pop-up from fetch to display through the pop-up queue host with every display
 * gate open. It then checks the red package modal's reveal step and that leaving it shows the next
 * queued pop-up, a full-image alert. A catch-all server handler records stray requests so the test
 * can assert that none were made.
 */
package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import alert.popups.PopUpQueueHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * M5's red-package alert as a server "reward" pop-up opens it (hello/inbox/fetch → the pop-up queue → route `redPackage`
 * with the title, reward and subtitle the fetch maps): the closed package fades out for the reward and its note; the
 * close shows the next pop-up. It calls no API (the reward is already in the account).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RedPackagePopUpTest {
    @After
    public void clear() {
        // Resets the queue's statics and the login flag so later tests start with an empty,
        // disabled queue.
        PopUpQueueHost.clear();
    }

    @Test
    public void theRedPackageOpensOnItsRewardAndItsCloseShowsTheNextPopUp() throws Exception {
        try (FormServer server = new FormServer()) {
            List<String> otherRequests = new CopyOnWriteArrayList<>();
            // Any request that reaches this empty-prefix handler gets a 404, and its path is
            // recorded for the final check.
            server.handle("", exchange -> {
                otherRequests.add(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            });
            PopUpQueueHost.serve(server,
                    "{\"id\":\"p1\",\"type\":\"reward\",\"params\":{\"title\":\"A red package\",\"reward\":\"10 coins\","
                            + "\"subtitle\":\"In your wallet\"}}",
                    "{\"id\":\"p2\",\"type\":\"fullImageAlert\",\"params\":{}}");
            RouterHost host = PopUpQueueHost.start().showing().host;
            PopUpQueueHost.fetch();

            assertTrue(FormServer.await(() -> host.find(RedPackageModal.class) != null
                    && host.find(RedPackageModal.class).getView() != null));
            View modal = host.find(RedPackageModal.class).requireView();
            TextView content = modal.findViewById(R.id.tv_content);
            TextView desc = modal.findViewById(R.id.tv_desc);
            assertEquals("A red package", ((TextView) modal.findViewById(R.id.tv_title)).getText().toString());
            // Before the tap only the title is shown; the reward text is hidden.
            assertEquals(View.GONE, content.getVisibility());

            View closedPackage = modal.findViewById(R.id.btn_close);
            closedPackage.performClick();
            // The closed package fades out, so the test waits on the main thread until its view is
            // gone before it checks the revealed reward and note.
            FormServer.awaitMain(() -> closedPackage.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, content.getVisibility());
            assertEquals("10 coins", content.getText().toString());
            assertEquals(View.VISIBLE, desc.getVisibility());
            assertEquals("In your wallet", desc.getText().toString());

            // After this tap the red package modal is gone, and the queue moves on to the next
            // pop-up, p2.
            modal.findViewById(R.id.btn_open).performClick();
            assertTrue(FormServer.await(() -> host.find(FullImageAlertModal.class) != null));
            assertNull(host.find(RedPackageModal.class));
            // The assertion message lists any stray paths in case the modal made a request.
            assertTrue(otherRequests.toString(), otherRequests.isEmpty());
        }
    }
}
