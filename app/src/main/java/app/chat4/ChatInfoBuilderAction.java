/*
 * Block that fills a protobuf Chat.Builder from an API ChatInfo captured at construction,
 * converting nested API types into their protobuf forms. Ids and counts are copied directly. The
 * user, last message and lock info are set only when present. A user list is always added, empty
 * when the source has none. Each user passes through UserInfoConvertersKt.toPbUserInfo.
 */
package app.chat4;

import cn.jalvatra.android.api.sns.ChatInfo;
import cn.jalvatra.android.api.sns.ChatLockInfo;
import cn.jalvatra.android.api.sns.ChatMessage;
import cn.jalvatra.android.api.user.UserInfo;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.chat.Chat;

public final class ChatInfoBuilderAction extends Lambda implements Function1 {
    public final ChatInfo $chatInfo;

    public ChatInfoBuilderAction(ChatInfo chatInfo) {
        super(1);
        this.$chatInfo = chatInfo;
    }

    @Override
    public final Object invoke(Object it) {
        Chat.Builder $this$chat = (Chat.Builder) it;
        Intrinsics.checkNotNullParameter($this$chat, "$this$chat");
        ChatInfo chatInfo = this.$chatInfo;
        $this$chat.setChatId(chatInfo.getChatId());
        // The type is copied as its raw number with setTypeValue, so no enum lookup happens here.
        $this$chat.setTypeValue(chatInfo.getType());
        UserInfo user = chatInfo.getUser();
        if (user != null) {
            $this$chat.setUser(UserInfoConvertersKt.toPbUserInfo(user));
        }
        ChatMessage message = chatInfo.getMessage();
        if (message != null) {
            // Only four fields reach the protobuf last message: chat id, user, message id and
            // sender id. The message's user goes to toPbUserInfo unchecked, and that method's null
            // check throws if it is null.
            pb.chat.ChatMessage.Builder pbChatMessage = pb.chat.ChatMessage.newBuilder();
            Intrinsics.checkNotNullExpressionValue(pbChatMessage, "message$lambda$6");
            pbChatMessage.setChatId(message.getChatId());
            pbChatMessage.setUser(UserInfoConvertersKt.toPbUserInfo(message.getUser()));
            pbChatMessage.setMessageId(message.getMessageId());
            pbChatMessage.setSenderId(message.getSenderId());
            Unit unit = Unit.INSTANCE;
            pb.chat.ChatMessage lastMessage = pbChatMessage.build();
            Intrinsics.checkNotNullExpressionValue(lastMessage, "m = this\n  return messag\u2026senderId = m.senderId\n  }");
            $this$chat.setLastMessage(lastMessage);
        }
        ChatLockInfo lockInfo = chatInfo.getLockInfo();
        if (lockInfo != null) {
            pb.chat.ChatLockInfo.Builder pbChatLockInfo = pb.chat.ChatLockInfo.newBuilder();
            // Lock flag and numeric type are always copied once lock info exists.
            pbChatLockInfo.setLock(lockInfo.getLock());
            pbChatLockInfo.setTypeValue(lockInfo.getType());
            String msg = lockInfo.getMsg();
            // A null lock message leaves the builder's default message in place.
            if (msg != null) {
                pbChatLockInfo.setMsg(msg);
            }
            pb.chat.ChatLockInfo builtLockInfo = pbChatLockInfo.build();
            Intrinsics.checkNotNullExpressionValue(builtLockInfo, "newBuilder().apply {\n   \u2026 msg = this }\n  }.build()");
            $this$chat.setLockInfo(builtLockInfo);
        }
        $this$chat.setLastMessageId(chatInfo.getLastMessageId());
        $this$chat.setUnreadTotal(chatInfo.getUnreadTotal());
        Iterable userList = chatInfo.getUserList();
        Iterable pbUserList;
        if (userList != null) {
            // collectionSizeOrDefault takes the size of a Collection, or 10 for any other
            // iterable, as the initial capacity. For example, a list of 3 users gives capacity 3
            // and three converted entries.
            ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(userList, 10));
            pbUserList = converted;
            for (Object item : userList) {
                converted.add(UserInfoConvertersKt.toPbUserInfo((UserInfo) item));
            }
        } else {
            // An absent user list becomes an empty list, so addAllUserList always receives a
            // non-null iterable.
            pbUserList = CollectionsKt.emptyList();
        }
        // Protobuf addAll appends to entries already on the builder. Running this block twice on
        // one builder would therefore list each user twice.
        $this$chat.addAllUserList(pbUserList);
        return Unit.INSTANCE;
    }
}
