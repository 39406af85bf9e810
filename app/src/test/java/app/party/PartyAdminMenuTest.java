package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.ConfigManager;
import app.permission.RootApi;
import app.route.LoginStore;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.ExtraInfo;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.PopupMenus;
import testsupport.RouterHost;

/**
 * F12: in a party room a manager's menus act on others: a long press on a member's avatar offers "block", which puts
 * the member on the room's blacklist (tools/trump/party/add_blacklist); a member's message menu offers "delete", which
 * hides the message for everyone (tools/trump/party/hide_message). A user the server doesn't let manage gets no
 * avatar menu and no delete item.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyAdminMenuTest {

    @Test
    public void aManagerBlacklistsAMemberAndHidesAMessage() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            server.answer("tools/trump/party/add_blacklist", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}")
                    .answer("tools/trump/party/hide_message", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}").install();
            FormServer.forgetCachedService(RootApi.Companion.getClass(), "api");
            ChatMessage theirs = ChatMessage.newBuilder().setPartyId(31).setMessageId(610).setSenderId(77)
                    .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin"))
                    .setSendTime(System.currentTimeMillis() / 1000).setType(ChatMessageType.CMT_Text)
                    .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("spam"))).build();
            PartyMsgListPage page = openList();
            View row = page.requireView();

            // Not a manager: the avatar's long press shows nothing, the message menu has no delete item.
            ConfigManager.INSTANCE.setExtraInfo(new ExtraInfo(false, false, false));
            new AvatarLongClickRef(page).invoke(row, theirs);
            assertNull(PopupMenus.shownList());
            new MessageLongPressHandler(page).invoke(row, theirs);
            assertTrue(PopupMenus.shownList() != null);
            try {
                PopupMenus.click(R.id.delete_message);
                throw new IllegalStateException("delete offered to a user who may not manage messages");
            } catch (AssertionError expected) {
                // the item stays hidden
            }
            PopupMenus.shownList().getRootView().setVisibility(View.GONE);

            ConfigManager.INSTANCE.setExtraInfo(new ExtraInfo(false, true, false)); // the trump flag
            new AvatarLongClickRef(page).invoke(row, theirs);
            PopupMenus.click(R.id.party_menu_block);
            assertTrue(FormServer.await(() -> server.lastForm("tools/trump/party/add_blacklist") != null));
            Map<String, String> block = server.form("tools/trump/party/add_blacklist");
            assertEquals("sid-7", block.get("sid"));
            assertEquals("31", block.get("party_id"));
            assertEquals("77", block.get("user_id"));

            new MessageLongPressHandler(page).invoke(row, theirs);
            PopupMenus.click(R.id.delete_message);
            assertTrue(FormServer.await(() -> server.lastForm("tools/trump/party/hide_message") != null));
            Map<String, String> hide = server.form("tools/trump/party/hide_message");
            assertEquals("sid-7", hide.get("sid"));
            assertEquals("31", hide.get("party_id"));
            assertEquals("610", hide.get("message_id"));
            assertEquals(1, server.forms.get("tools/trump/party/add_blacklist").size());
        }
    }

    /** Room 31's message list, as its session page adds it. */
    static PartyMsgListPage openList() {
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        PartyMsgListPage page = new PartyMsgListPage();
        Bundle args = new Bundle();
        args.putLong("party_id", 31L);
        page.setArguments(args);
        page.partySessionVM = new PartySessionVM();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
