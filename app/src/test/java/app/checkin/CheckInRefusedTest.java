/*
 * Drives the checkIn route against a local FormServer that refuses playground/clock_in/check with
 * result 0, code 4102 and a msg. A themed router host is started and a 404 page is pushed first,
 * so the dialog has a page beneath it. Then checkIn is pushed with two day items and a callback
 * that records every result it gets. Tapping the dialog's button posts the form, and the test
 * waits on the main looper for a toast. It then checks that the toast holds the server's msg, that
 * no second toast appears once the button is clickable again, and that the callback never ran
 * while the dialog still shows.
 */
package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.playground.CheckInDayInfo;
import kotlin.Unit;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Daily check-in (M6) refused: when playground/clock_in/check refuses, the route checkIn's dialog shows the server's
 * reason (not the success toast) and stays open with no result, so the day can be tried again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CheckInRefusedTest {

    @Test
    public void aRefusedCheckInShowsTheReasonAndKeepsTheDialogOpen() throws Exception {
        // try-with-resources closes the server even when an assertion fails.
        try (FormServer server = new FormServer()) {
            server.answer("playground/clock_in/check", "{\"code\":4102,\"result\":0,\"msg\":\"check-in is closed today\"}")
                    .install();
            RouterHost host = ThemedRouterHost.start();
            // in the app a page (home) lies below the dialog
            host.router().pushRoute("page404", null, null, null);
            assertTrue(FormServer.await(() -> host.find(common.NotFoundPage.class) != null));
            // A thread-safe list, so a result added by the callback is seen by the isEmpty check
            // at the end.
            List<Object> results = new CopyOnWriteArrayList<>();
            host.router().pushRouteWithCallback("checkIn", Map.of("items", new ArrayList<>(Arrays.asList(
                    new CheckInDayInfo(1, "10 coins", 10, null, "Come back tomorrow", false, true, false),
                    new CheckInDayInfo(2, "20 coins", 20, null, null, false, false, true)))), null, null, result -> {
                        // A null result is recorded as "closed", so a dismissal without a result
                        // also makes the list non-empty and fails the check below.
                        results.add(result == null ? "closed" : result);
                        return Unit.INSTANCE;
                    });
            // Waits for the view as well as the fragment, because requireView below throws while
            // the view is not yet created.
            assertTrue(FormServer.await(() -> host.find(CheckInDialog.class) != null
                    && host.find(CheckInDialog.class).getView() != null));
            CheckInDialog dialog = host.find(CheckInDialog.class);

            dialog.requireView().findViewById(R.id.bt_in_check_button).performClick();
            FormServer.awaitMain(() -> ShadowToast.getLatestToast() != null);

            assertEquals("sid-7", server.form("playground/clock_in/check").get("sid"));
            // A plain toast keeps its text in the TextView with android.R.id.message.
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals("check-in is closed today", toast.getText().toString());
            // the button takes taps again after its 500 ms; by then nothing else has happened
            View button = dialog.requireView().findViewById(R.id.bt_in_check_button);
            // Waiting for the button to become clickable again stands in for the 500 ms lock,
            // instead of sleeping a fixed time.
            FormServer.awaitMain(button::isClickable);
            // Exactly one toast means no success toast followed the refusal.
            assertEquals(1, ShadowToast.shownToastCount());
            assertTrue(results.isEmpty());
            // The dialog must still be in the fragment manager and also still showing.
            assertNotNull(host.find(CheckInDialog.class));
            assertTrue(dialog.requireDialog().isShowing());
        }
    }
}
