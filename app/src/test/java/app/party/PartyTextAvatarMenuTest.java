package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.items.TTItemAvatarUI;
import app.chat.items.TTUITextModel;
import app.config.ConfigManager;
import app.permission.RootApi;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.Permissions;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.PopupMenus;

/**
 * F12 on a text row: in a party room a manager's long press on the avatar of a member's text message opens the
 * manager's menu, as on the gift and voice rows (MessageController2 writes that handler on text rows as
 * onNicknameClick); its "block" puts the member on the room's blacklist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyTextAvatarMenuTest extends ImServerTestBase {
    @Test
    public void aManagerLongPressesATextRowsAvatar() throws Exception {
        ChatMessage text = ChatMessage.newBuilder().setPartyId(31).setMessageId(611).setSenderId(77)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin"))
                .setSendTime(System.currentTimeMillis() / 1000).setType(ChatMessageType.CMT_Text)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("hello"))).build();
        boot.answer("tools/trump/party/add_blacklist", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}");
        PartyMsgListPage list = RedPacketTapTest.openRoomWith(boot, im, text, TTUITextModel.class);
        FormServer.forgetCachedService(RootApi.Companion.getClass(), "api");
        ConfigManager.permissions = new Permissions(null, null, true, null);

        TTItemAvatarUI row = (TTItemAvatarUI) RedPacketTapTest.row(list, TTUITextModel.class);
        assertTrue(row.getAvatar().performLongClick());
        PopupMenus.click(R.id.party_menu_block);

        assertTrue(FormServer.await(() -> boot.lastForm("tools/trump/party/add_blacklist") != null));
        assertEquals("77", boot.form("tools/trump/party/add_blacklist").get("user_id"));
    }
}
