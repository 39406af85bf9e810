package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.ChatCT_RedPacket;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.group.PartyMessageSendRequest;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.PopupMenus;

/**
 * F5 on a red packet: a long press on my recent red packet's row in the party room opens the message menu (the row's
 * long press goes to the list's onItemLongClick as every other row's does); "recall" sends a revoke for the packet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class RedPacketRecallTest extends ImServerTestBase {
    @Test
    public void longPressingMyRedPacketRecallsIt() throws Exception {
        ChatMessage packet = ChatMessage.newBuilder().setPartyId(31).setMessageId(702).setSenderId(42).setIsMe(true)
                .setType(ChatMessageType.CMT_RedPacket).setSendTime(System.currentTimeMillis() / 1000)
                .setUser(UserInfo.newBuilder().setUserId(42).setNickname("Me"))
                .setContent(ChatMessageContent.newBuilder().setRedPacket(ChatCT_RedPacket.newBuilder()
                        .setRedPacketId(556).setAmount(100).setTotal(5).setText("for you")))
                .build();
        PartyMsgListPage list = RedPacketTapTest.openRoomWith(boot, im, packet);

        assertTrue(RedPacketTapTest.redPacketRow(list).itemView8.performLongClick());
        PopupMenus.click(R.id.party_menu_recall);

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyMessageSend).size() == 1));
        ChatMessage revoke = PartyMessageSendRequest.parseFrom(im.of(PackageType.PT_PartyMessageSend).get(0).data)
                .getChatMessage();
        assertEquals(ChatMessageType.CMT_Revoke, revoke.getType());
        assertEquals(702, revoke.getContent().getRevoke().getMessageId());
    }
}
