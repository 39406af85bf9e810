package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.net.NetworkListener;
import app.party4.PartyRepo;
import pb.base.PackageType;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.group.PartyMessageFetchType;
import pb.group.PartyMessageListRequest;
import pb.group.PartyPushNoticeResponse;
import pub.fury.im.data.party.PartyInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * F13 room notices: in an entered room, the IM server's notice that the room's last message moved on reaches the room
 * (its notice LiveData) and makes the app fetch the messages after its newest one, which the room then shows; a
 * notice for another room is not the room's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyPushNoticeTest extends ImServerTestBase {
    @Test
    public void aNoticeOfNewMessagesSyncsTheRoom() throws Exception {
        List<ChatMessage> room = new CopyOnWriteArrayList<>();
        room.add(text(1001, 61, "hello"));
        room.add(text(1002, 62, "hi there"));
        im.partyMessages.put(31L, room);
        // IMModule registers the party repository for the client's pushes.
        NetworkListener.Broadcaster.addListener(PartyRepo.INSTANCE);
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        PartySessionVM vm = new PartySessionVM();
        PartyInfo party = new PartyInfo(31L, 31L, "Evening", null, null, 3, false, null, 0L);
        // The room was opened from the room list, which keeps the listed rooms in the repository (PartyListVM).
        PartyRepo.messageCache.entries.add(party);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> vm.enterParty(host, party, 0L, continuation));
        assertTrue(FormServer.await(() -> shows(vm, 1002)));

        // Someone says something; the server tells the room (and another room) its last message id.
        room.add(text(1003, 63, "news"));
        im.push(PackageType.PT_PartyPushNotice, PartyPushNoticeResponse.newBuilder().setPartyId(77).setLastMessageId(5).build());
        im.push(PackageType.PT_PartyPushNotice, PartyPushNoticeResponse.newBuilder().setPartyId(31).setLastMessageId(1003).build());

        assertTrue(FormServer.await(() -> shows(vm, 1003)));
        assertTrue(shows(vm, 1001) && shows(vm, 1002));
        assertEquals(31, vm.pushNoticeLiveData.getValue().getPartyId());
        assertEquals(1003, vm.pushNoticeLiveData.getValue().getLastMessageId());
        boolean askedNext = false;
        for (ImServer.Received r : im.of(PackageType.PT_PartyMessageList)) {
            PartyMessageListRequest list = PartyMessageListRequest.parseFrom(r.data);
            askedNext |= list.getPartyId() == 31 && list.getType() == PartyMessageFetchType.PMFT_Next
                    && list.getLastMessageId() < 1003;
        }
        assertTrue(askedNext);
    }

    static boolean shows(PartySessionVM vm, long messageId) {
        List<ChatMessage> shown = vm.getMessagesLiveData().getValue();
        if (shown == null) {
            return false;
        }
        for (ChatMessage m : shown) {
            if (m.getMessageId() == messageId) {
                return true;
            }
        }
        return false;
    }

    static ChatMessage text(long id, long sender, String text) {
        return ChatMessage.newBuilder().setPartyId(31).setMessageId(id).setSenderId(sender)
                .setSendTime(System.currentTimeMillis() / 1000).setType(ChatMessageType.CMT_Text)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText(text))).build();
    }
}
