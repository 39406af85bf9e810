package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat2.ChatRepo;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatCT_Text;
import pb.chat.ChatEnterRequest;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageListRequest;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;

/** D1: opening a 1:1 chat reports the enter to the IM server and shows the chat's history from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class OpenChatHistoryTest {
    private final FormServer boot;
    private final ImServer im;

    public OpenChatHistoryTest() throws Exception {
        boot = new FormServer();
        im = new ImServer(42, "sid-7");
    }

    @After
    public void stop() throws Exception {
        im.close();
        boot.close();
    }

    static ChatMessage text(long chatId, long id, long sender, long receiver, String text) {
        return ChatMessage.newBuilder().setChatId(chatId).setMessageId(id).setSenderId(sender).setReceiverId(receiver)
                .setIsMe(sender == 42).setSendTime(1_700_000_000L + id)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText(text))).build();
    }

    @Test
    public void openingAChatEntersItAndShowsItsHistory() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat, text(9, 101, 77, 42, "hello"), text(9, 102, 42, 77, "hi Lin"));
        im.connectApp(boot);

        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ChatSessionViewModel vm = new ChatSessionViewModel();
        vm.observeChat(owner, chat);
        // The message list's first load (InitListDataJob).
        ChatRepo.INSTANCE.loadHistory(9, 77, true, null);

        assertTrue(FormServer.await(() -> vm.messages.getValue() != null && vm.messages.getValue().size() == 2));
        List<String> texts = new ArrayList<>();
        for (ChatMessage m : vm.messages.getValue()) texts.add(m.getContent().getText().getText());
        assertEquals(List.of("hello", "hi Lin"), texts);

        ChatEnterRequest enter = ChatEnterRequest.parseFrom(im.of(PackageType.PT_ChatEnter).get(0).data);
        assertEquals(9, enter.getChatId());
        assertEquals(42, enter.getSenderId());
        ChatMessageListRequest list = ChatMessageListRequest.parseFrom(im.of(PackageType.PT_ChatMessageList).get(0).data);
        assertEquals(9, list.getChatId());
        assertEquals(77, list.getWithUserId());
    }
}
