package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.party4.MessageStorage;
import app.result.Result;
import pb.base.PackageType;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;
import pb.group.PartyMessageSendRequest;
import pb.group.PartyMessageSendResponse;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/** F3: a text sent in a party room goes to the IM server; the acked message reaches the room's model and its storage. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyTextSendTest extends ImServerTestBase {
    @Test
    public void aPartyTextIsSentAndKept() throws Exception {
        im.connectApp(boot);
        PartySessionVM vm = new PartySessionVM();
        vm.partyId = 31;

        vm.sendText("evening all", false, Collections.emptyList(), null);

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyMessageSend).size() == 1));
        ChatMessage sent = PartyMessageSendRequest.parseFrom(im.of(PackageType.PT_PartyMessageSend).get(0).data).getChatMessage();
        assertEquals(31, sent.getPartyId());
        assertEquals(42, sent.getSenderId());
        assertEquals(ChatMessageType.CMT_Text, sent.getType());
        assertEquals("evening all", sent.getContent().getText().getText());
        // The ack reaches the room's model and the message is kept in the room's storage (as PartyRepo keys it).
        assertTrue(FormServer.await(() -> vm.getMessageRequestStatusLiveData().getValue() instanceof Result.Success));
        long id = im.partyMessages.get(31L).get(0).getMessageId();
        PartyMessageSendResponse ack = ((Result.Success<PartyMessageSendResponse>) vm.getMessageRequestStatusLiveData().getValue()).getValue();
        assertEquals(id, ack.getChatMessage().getMessageId());
        ChatMessage kept = MessageStorage.getMessage(MessageStorage.storageFor(42L, 31L), 31L, id);
        assertEquals("evening all", kept.getContent().getText().getText());
    }
}
