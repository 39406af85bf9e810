package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.items.ImageMessageModelImpl;
import app.chat.items.TTItemAvatarUI;
import app.chat.sender.MessageListFragment;
import pb.chat.Chat;
import pb.chat.ChatCT_Image;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RecordingModalRouter;
import testsupport.RouterHost;

/** D4: tapping a received image in a 1:1 chat opens the image viewer (route {@code gallery}) on that image. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatImageGalleryTest extends ImServerTestBase {
    @Test
    public void tappingAReceivedImageOpensTheGallery() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        ChatMessage image = ChatMessage.newBuilder().setChatId(9).setMessageId(302).setSenderId(77).setReceiverId(42)
                .setType(ChatMessageType.CMT_Image).setSendTime(1_700_000_302L)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin"))
                .setReceiver(UserInfo.newBuilder().setUserId(42))
                .setContent(ChatMessageContent.newBuilder().setImage(ChatCT_Image.newBuilder()
                        .setUrl("http://127.0.0.1/chat.jpg").setThumbnailUrl("http://127.0.0.1/chat_s.jpg")
                        .setWidth(200).setHeight(100)))
                .build();
        im.chat(chat, image);
        im.connectApp(boot);
        boot.install();

        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> imageRow(page) != null));
        RecordingModalRouter router = RecordingModalRouter.install();

        imageRow(page).getItemView().performClick();

        Object[] gallery = router.opened("gallery");
        assertNotNull("routes opened: " + router.routes.size(), gallery);
        Map<?, ?> args = (Map<?, ?>) gallery[1];
        assertEquals(Collections.singletonList("http://127.0.0.1/chat.jpg"), args.get("urls"));
        assertEquals(0, args.get("index"));
    }

    /** The laid-out image row's holder, once it is drawn. */
    static TTItemAvatarUI imageRow(ChatSessionPage page) {
        MessageListFragment list = SessionMessageList.of(page);
        if (list == null || list.recyclerView == null) return null;
        RecyclerView rows = list.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            EpoxyViewHolder holder = (EpoxyViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            if (holder.getModel() instanceof ImageMessageModelImpl) return (TTItemAvatarUI) holder.getHolder();
        }
        return null;
    }
}
