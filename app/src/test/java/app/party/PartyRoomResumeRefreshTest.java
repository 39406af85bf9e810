package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.party4.PartyRepo;
import pb.base.PackageType;
import pb.chat.ChatMessage;
import pub.fury.im.data.party.PartyInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * F2: back in a party room (the page's loadMessages, which its onResume runs first), the room asks the IM server for
 * the party's detail again (refreshSessionDetail, PT_PartyDetail) and, given it, shows the room's newest messages,
 * also one that came while the user was away and was never pushed. The rest of onResume needs MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyRoomResumeRefreshTest extends ImServerTestBase {
    @Test
    public void backInTheRoomTheDetailIsAskedAndTheNewestMessagesShow() throws Exception {
        List<ChatMessage> stored = new CopyOnWriteArrayList<>();
        stored.add(PartyPushNoticeTest.text(1001, 61, "hello"));
        im.partyMessages.put(31L, stored);
        im.connectApp(boot);
        // The room was opened from the room list, which keeps the listed rooms in the repository (PartyListVM).
        PartyRepo.messageCache.entries.add(new PartyInfo(31L, 31L, "Room A", null, null, 3, false, null, 0L));
        PartySessionPage room = PartyGiftBannerTest.openRoom();
        PartySessionVM vm = room.getViewModel();
        assertTrue(FormServer.await(() -> PartyPushNoticeTest.shows(vm, 1001)));
        assertEquals(0, im.of(PackageType.PT_PartyDetail).size());

        stored.add(PartyPushNoticeTest.text(1002, 62, "while you were away"));
        room.loadMessages(room.currentSession());

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyDetail).size() == 1));
        assertTrue(FormServer.await(() -> PartyPushNoticeTest.shows(vm, 1002)));
    }
}
