package testsupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.chat2.ChatRepo;
import app.chat2.ChatSource;
import app.result.Result;
import kotlin.coroutines.Continuation;
import pb.chat.Chat;

/** MainActivity's chat launcher (set behind its signing check), here recording the chats asked for. */
public final class ChatLaunches {
    private ChatLaunches() {
    }

    /** Sets ChatRepo's launcher to one that answers an empty chat; the list holds the chat ids asked for. */
    public static List<Long> record() {
        List<Long> chatsAsked = new CopyOnWriteArrayList<>();
        ChatRepo.INSTANCE.setChatLauncher(new ChatSource() {
            @Override
            public Object fetchChat(long chatId, Continuation<? super Result<Chat>> continuation) {
                chatsAsked.add(chatId);
                return new Result.Success<>(Chat.getDefaultInstance());
            }

            @Override
            public void push(Chat chat) {
            }
        });
        return chatsAsked;
    }
}
