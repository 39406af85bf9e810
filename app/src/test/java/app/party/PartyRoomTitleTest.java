package app.party;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.party.PartyListPage;
import testsupport.FormServer;

/**
 * F13: the room's info (PartySessionVM.partyInfoLiveData, set at entry and on each change the party list brings)
 * reaches the room page through PartyInfoHandler: the title bar shows the room's name, and when the party list is
 * loaded again with the room renamed, the title follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PartyRoomTitleTest {

    @Test
    public void theTitleShowsTheRoomsNameAndFollowsARename() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("party/list", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"id\":31,\"name\":\"Room B\",\"member_count\":3}]}}").install();
            FormServer.forgetCachedService(PartyApi.Companion.getClass(), "api");
            PartySessionPage room = PartyGiftBannerTest.openRoom();
            TextView title = room.requireView().findViewById(R.id.title);
            assertTrue(FormServer.await(() -> "Room A".contentEquals(title.getText())));

            // The party list loads again (its page, as on the discover tab); the server now names room 31 "Room B".
            PartyListPage list = new PartyListPage();
            Bundle args = new Bundle();
            args.putBoolean("hideToolBar", true);
            list.setArguments(args);
            room.getParentFragmentManager().beginTransaction().add(android.R.id.content, list, "dParties").commitNow();

            assertTrue(FormServer.await(() -> "Room B".contentEquals(title.getText())));
        }
    }
}
