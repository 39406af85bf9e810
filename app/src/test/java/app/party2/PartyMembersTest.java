/*
 * Calls PartyMemberListViewModel.loadMembers directly for room 31 and blocks until it finishes,
 * against a server that returns three user ids. It checks that the posted form carries the session
 * id, the room, sex 1 and page 1, and that the members arrive in the server's order.
 */
package app.party2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import testsupport.FormServer;

/** F6: the room's member list asks party/members for the room (the list's sex, the men's by default; first page) and shows who is in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PartyMembersTest {

    @Test
    public void theRoomsMembersAreLoaded() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("party/members", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                    + "\"list\":[{\"user_id\":61},{\"user_id\":62},{\"user_id\":63}]}}").install();
            FormServer.forgetCachedService(app.party.PartyApi.Companion.getClass(), "api");
            PartyMemberListViewModel model = new PartyMemberListViewModel();

            // runBlocking lets the Java test call the suspend function and wait for its result;
            // the lambda passes the continuation through as loadMembers' last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> model.loadMembers(31L, true, continuation));

            String form = server.lastForm("party/members");
            assertTrue(form.contains("sid=sid-7") && form.contains("party_id=31"));
            assertTrue(form.contains("sex=1") && form.contains("page=1"));
            // Three ids in gives three members out, and index 1 holding 62 shows the server's
            // order is kept.
            assertEquals(3, model.members.getValue().size());
            assertEquals(62L, model.members.getValue().get(1).getUserId());
        }
    }
}
