package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.items.TTItemAvatarUI;
import app.chat.items.TTUITextModel;
import app.launcher.UserConfigTask;
import app.permission.RootApi;
import app.result.Result;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.UserConfig;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import location.EasyLocation;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;
import testsupport.PopupMenus;

/**
 * F12 on a text row: in a party room a manager's long press on the avatar of a member's text message opens the
 * manager's menu, as on the gift and voice rows (MessageController2 writes that handler on text rows as
 * onNicknameClick); its "block" puts the member on the room's blacklist. A manager is a user whose user config
 * (config/user) sets the trump flag (extra_info's second flag, ConfigManager.isExtraFlagTwo).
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
        // this user holds the trump tools: the trump flag of the user config the sign-in loads (config/user)
        boot.answer("config/user", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"extra_info\":{\"flag_two\":true}}}");
        shadowOf(list.requireActivity().getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        EasyLocation.locateTimeout = 200L;
        Deferred<Result<UserConfig>> loaded = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, c) -> UserConfigTask.INSTANCE.init(list.requireActivity(), "login", c));
        assertTrue(MainClock.await(loaded::isCompleted));

        TTItemAvatarUI row = (TTItemAvatarUI) RedPacketTapTest.row(list, TTUITextModel.class);
        assertTrue(row.getAvatar().performLongClick());
        PopupMenus.click(R.id.party_menu_block);

        assertTrue(FormServer.await(() -> boot.lastForm("tools/trump/party/add_blacklist") != null));
        assertEquals("77", boot.form("tools/trump/party/add_blacklist").get("user_id"));
    }
}
