package party.modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.fragmentstack.RouterHostActivity;
import app.ui3.AppApplication;
import cn.jalvatra.android.api.user.UserInfo;
import kotlin.Unit;
import testsupport.FormServer;

/**
 * F7: a man taps a woman in the party: the sheet shows her name and age with the actions worded for her, and the
 * picked action (@mention, profile, say hi) comes back by its key; for another man only @ and report stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PartyUserActionSheetTest {

    @Test
    public void theSheetOffersTheActionsForTheMemberAndReturnsThePickedOne() throws Exception {
        RouterHostActivity host = RouterHostActivity.start();
        // the sheet closes onto the page below it (the room in the app; here the loading overlay)
        host.getRouter().pushRoute("loading", null, null, null);

        UserInfo her = new UserInfo(61L, "Amy", null, 2, 23);
        List<Object> results = open(host, her);
        PartyUserExDialog sheet = find(host);
        assertEquals("Amy", text(sheet, 2131362817));
        assertEquals("23", text(sheet, 2131361935));
        assertEquals("送她礼物", text(sheet, 2131363141));
        assertEquals("@她", text(sheet, 2131361975));
        assertEquals("查看她的资料", text(sheet, 2131362155));
        assertEquals("at", tap(host, results, 2131361975));
        assertEquals("check_profile", tap(host, open(host, her), 2131362155));
        assertEquals("say_hi", tap(host, open(host, her), 2131363085));

        UserInfo him = new UserInfo(62L, "Bob", null, 1, 0);
        results = open(host, him);
        sheet = find(host);
        assertEquals(View.GONE, sheet.requireView().findViewById(2131363141).getVisibility());
        assertEquals(View.GONE, sheet.requireView().findViewById(2131362155).getVisibility());
        assertEquals(View.GONE, sheet.requireView().findViewById(2131363085).getVisibility());
        assertEquals(View.GONE, sheet.requireView().findViewById(2131361935).getVisibility());
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(2131361975).getVisibility());
        assertEquals("report", tap(host, results, 2131363047));
    }

    /** Opens partyUserEx for user; the list gets the sheet's answer. */
    private static List<Object> open(RouterHostActivity host, UserInfo user) throws Exception {
        List<Object> results = new CopyOnWriteArrayList<>();
        host.getRouter().pushRouteWithCallback("partyUserEx", Collections.singletonMap("userInfo", user), null, null, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        assertTrue(FormServer.await(() -> find(host) != null && find(host).getUserInfo().getUserId() == user.getUserId()));
        return results;
    }

    /** Taps the view actionId of the open sheet and returns its answer. */
    private static Object tap(RouterHostActivity host, List<Object> results, int actionId) throws Exception {
        find(host).requireView().findViewById(actionId).performClick();
        assertTrue(FormServer.await(() -> !results.isEmpty()));
        return results.get(0);
    }

    private static PartyUserExDialog find(RouterHostActivity host) {
        PartyUserExDialog last = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof PartyUserExDialog && f.getView() != null) last = (PartyUserExDialog) f;
        }
        return last;
    }

    private static String text(PartyUserExDialog sheet, int id) {
        return ((TextView) sheet.requireView().findViewById(id)).getText().toString();
    }
}
