package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.voice.VoicePlayer;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * The party message list after the app was left and returned to twice (its activity paused and resumed, the list's
 * view kept): one change of the room's data runs the list's update once, and one scroll of the list runs its scroll
 * handling once. Both are read from what they log (the app's debug and info switches on).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyMsgListResumeTest extends ImServerTestBase {
    @After
    public void logSwitchesOff() {
        com.google.gson.internal.g_2.b = false;
        com.google.gson.internal.g_2.c = false;
    }

    @Test
    public void oneChangeAfterTwoReturnsUpdatesTheListOnce() throws Exception {
        ActivityController<RouterHost> host = Robolectric.buildActivity(RouterHost.class);
        openRoomLeftAndReturnedTwice(host);
        com.google.gson.internal.g_2.c = true;
        ShadowLog.clear();

        // a voice message's playback ends, which the list redraws for
        VoicePlayer.stopEvents.setValue(null);

        assertEquals(1, logged("MESSAGE/P", "on msg list notified"));
    }

    @Test
    public void oneScrollAfterTwoReturnsIsHandledOnce() throws Exception {
        ActivityController<RouterHost> host = Robolectric.buildActivity(RouterHost.class);
        PartyMsgListPage list = openRoomLeftAndReturnedTwice(host);
        com.google.gson.internal.g_2.b = true;
        ShadowLog.clear();

        // the user scrolls the list a little
        list.recyclerView.scrollBy(0, 40);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, logged("SCROLL", "on scrolled"));
    }

    /** Room 31 with 40 texts, its list shown on host, then the app left (paused) and returned to (resumed) twice. */
    private PartyMsgListPage openRoomLeftAndReturnedTwice(ActivityController<RouterHost> host) throws Exception {
        app.party4.PartyRepo.messageCache.getCacheMap().remove(31L);
        List<ChatMessage> texts = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            texts.add(ChatMessage.newBuilder().setPartyId(31).setMessageId(900 + i).setSenderId(77)
                    .setType(ChatMessageType.CMT_Text).setSendTime(System.currentTimeMillis() / 1000)
                    .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Amy"))
                    .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText("line " + i)))
                    .build());
        }
        PartyMsgListPage list = RedPacketTapTest.openRoomWith(boot, im, texts, Object.class, host);
        assertTrue(FormServer.await(() -> list.pageCursor.messages.size() == 40 && !list.pageCursor.isLoading()));
        host.pause().resume();
        host.pause().resume();
        return list;
    }

    /** How many messages logged under tag start with text. */
    private static int logged(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(text)) n++;
        }
        return n;
    }
}
