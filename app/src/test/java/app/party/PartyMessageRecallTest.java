package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.AppContainer;
import app.party4.MessageStorage;
import app.party4.PartyRepo;
import cn.jalvatra.android.R;
import core.AppGlobals;
import pb.base.PackageType;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.group.PartyMessageSendRequest;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.PopupMenus;

/**
 * F5: a long press on my recent message in the party list opens its menu; "recall" sends a revoke for it to the IM
 * server as a party message, and once accepted the room's copy (cache and storage) is marked revoked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyMessageRecallTest extends ImServerTestBase {
    @Test
    public void recallingMyPartyMessageRevokesIt() throws Exception {
        ChatMessage mine = ChatMessage.newBuilder().setPartyId(31).setMessageId(501).setSenderId(42).setIsMe(true)
                .setSendTime(System.currentTimeMillis() / 1000).setType(ChatMessageType.CMT_Text)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("oops"))).build();
        im.partyMessages.put(31L, new java.util.concurrent.CopyOnWriteArrayList<>(Collections.singletonList(mine)));
        im.connectApp(boot);
        AppGlobals.misc = AppContainer.misc;
        PartyRepo.INSTANCE.mergeMessages(31L, Collections.singletonList(mine));
        PartyMsgListPage page = PartyAdminMenuTest.openList();
        View row = page.requireView();

        // The menu's copy item copies it and toasts so.
        assertEquals(true, new MessageLongPressHandler(page).invoke(row, mine));
        PopupMenus.click(R.id.party_menu_copy);
        assertTrue(FormServer.await(() -> page.getString(R.string.message_menu_listener_text).equals(FormServer.toast())));
        // The list's long-press handler opens my message's menu; its recall item is picked.
        assertEquals(true, new MessageLongPressHandler(page).invoke(row, mine));
        PopupMenus.click(R.id.party_menu_recall);

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyMessageSend).size() == 1));
        ChatMessage revoke = PartyMessageSendRequest.parseFrom(im.of(PackageType.PT_PartyMessageSend).get(0).data)
                .getChatMessage();
        assertEquals(ChatMessageType.CMT_Revoke, revoke.getType());
        assertEquals(31, revoke.getPartyId());
        assertEquals(501, revoke.getContent().getRevoke().getMessageId());
        // im records the request before it marks the stored message, so the mark is awaited too
        assertTrue(FormServer.await(() -> im.partyMessages.get(31L).get(0).getIsRevoke()));
        assertTrue(FormServer.await(() -> {
            ChatMessage kept = MessageStorage.getMessage(MessageStorage.storageFor(42L, 31L), 31L, 501L);
            return kept != null && kept.getIsRevoke();
        }));
        assertTrue(PartyRepo.messageCache.getOrCreateMap(31L).get(501L).getIsRevoke());
    }
}
