package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.items.SwitchLocReqModel;
import app.chat.sender.MessageListFragment;
import cn.jalvatra.android.R;
import pb.chat.Chat;
import pb.chat.ChatCT_ExchangeLocation;
import pb.chat.ChatExchangeLocationStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RecordingModalRouter;
import testsupport.RouterHost;

/**
 * D5: the peer asked to swap locations; the switch button on that request's row in the chat answers it, opening
 * route {@code exLocation} to confirm the swap for that message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class LocationSwapAnswerTest extends ImServerTestBase {
    @Test
    public void theRequestsButtonOpensTheSwapConfirm() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        ChatMessage request = ChatMessage.newBuilder().setChatId(9).setMessageId(301).setSenderId(77).setReceiverId(42)
                .setType(ChatMessageType.CMT_ExchangeLocation).setSendTime(1_700_000_301L)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin"))
                .setReceiver(UserInfo.newBuilder().setUserId(42))
                .setContent(ChatMessageContent.newBuilder().setExchangeLocation(ChatCT_ExchangeLocation.newBuilder()
                        .setStatus(ChatExchangeLocationStatus.ExchangeLocationStatus_Normal)))
                .build();
        im.chat(chat, request);
        im.connectApp(boot);
        boot.install();

        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> requestRow(page) != null));
        RecordingModalRouter router = RecordingModalRouter.install();

        View button = requestRow(page).findViewById(R.id.ttui_btn);
        assertTrue(button.isEnabled());
        button.performClick();

        Object[] opened = router.opened("exLocation");
        assertNotNull("routes opened: " + router.routes.size(), opened);
        Map<?, ?> args = (Map<?, ?>) opened[1];
        assertEquals(true, args.get("isConfirm"));
        assertEquals(301L, args.get("messageId"));
    }

    /** The laid-out row of the location swap request, once it is drawn. */
    static View requestRow(ChatSessionPage page) {
        MessageListFragment list = SessionMessageList.of(page);
        if (list == null || list.recyclerView == null) return null;
        RecyclerView rows = list.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            EpoxyViewHolder holder = (EpoxyViewHolder) rows.getChildViewHolder(child);
            if (holder.getModel() instanceof SwitchLocReqModel) return child;
        }
        return null;
    }
}
