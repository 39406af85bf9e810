/*
 * Builds the Epoxy rows for the chat session list, one SessionItemModelBuilder per visible Chat.
 * Sessions with the customer-service user, or marked hidden, are skipped. Each row is given the
 * session's id, name, avatar, unread count, pin state, timestamp, VIP flag and a preview of its
 * last message. The click and long-click handlers keep a reference to their own Chat. They read
 * the controller's onItemPressed and onItemLongPressed callbacks only when a gesture happens, so
 * callbacks set after buildModels still take effect.
 */
package cn.jalvatra.android.theme.kingkong.chat;

import android.content.Context;
import android.view.View;

import cn.jalvatra.android.features.kingkong.chat.ChatListController;

import app.config.ConfigManager;

import kotlin.Unit;

import app.friends.SessionItemModelBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import app.message.ChatMessageUtilsKt;

import pb.chat.Chat;
import pb.chat.ChatMessage;

import app.permission.AppUiUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionListController extends ChatListController {
    public SessionListController(Context context) {
        super(context);
    }

    @Override
    public void buildModels(List<Chat> chats) {
        // The id to exclude comes from ConfigManager; when no customer-service id is configured,
        // the literal 9999 is used instead.
        Long serviceUserId = ConfigManager.INSTANCE.getCustomServiceId();
        long excludedUserId = 9999L;
        if (serviceUserId != null) {
            excludedUserId = serviceUserId;
        }

        if (chats != null) {
            Iterator<Chat> iterator = chats.iterator();

            while (iterator.hasNext()) {
                Chat chatSession = iterator.next();
                // Hidden chats and the chat with the excluded user are not listed
                if (chatSession.getUser().getUserId() != excludedUserId && !chatSession.getIsHide()) {
                    SessionItemModelBuilder modelBuilder = new SessionItemModelBuilder();
                    modelBuilder.setId(chatSession.getChatId());
                    modelBuilder.setName(AppUiUtils.getDisplayName(chatSession.getUser()));
                    modelBuilder.setImageUrl(chatSession.getUser().getAvatarUrl());
                    modelBuilder.setUnreadCount(chatSession.getUnreadTotal());
                    // Only a session that has a last message gets a described preview. One with no
                    // last message and a timestamp of zero gets an empty string, and any other
                    // session does not have setMessage called.
                    if (chatSession.hasLastMessage()) {
                        ChatMessage lastMessage = chatSession.getLastMessage();
                        Intrinsics.checkNotNullExpressionValue(lastMessage, "chat.lastMessage");
                        String messageText = ChatMessageUtilsKt.describeMessage(this.getContext(), lastMessage);
                        modelBuilder.setMessage(messageText);
                    } else if (chatSession.getLastMessageTime() == 0L) {
                        modelBuilder.setMessage("");
                    }

                    modelBuilder.setTop(chatSession.getIsTop());
                    modelBuilder.setTimestamp(chatSession.getLastMessageTime());
                    modelBuilder.setSecondaryClickAction();
                    modelBuilder.setVipStatus(chatSession.getUser().getIsVip());
                    // Each loop pass declares a new handler class that captures that pass's
                    // chatSession, so every row reports its own chat, not the last one in the
                    // list.
                    final class ItemPressedAction extends Lambda implements Function0 {
                        public ItemPressedAction() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            // The callback is looked up at click time, and a null callback makes
                            // the click do nothing beyond returning Unit.
                            Function1<Chat, Unit> onItemPressed = SessionListController.this.getOnItemPressed();
                            if (onItemPressed != null) {
                                onItemPressed.invoke(chatSession);
                            }

                            return Unit.INSTANCE;
                        }
                    }
                    modelBuilder.setClickAction(new ItemPressedAction());
                    final class ItemLongPressedAction extends Lambda implements Function1 {
                        public ItemLongPressedAction() {
                            super(1);
                        }

                        @Override
                        public final Object invoke(Object value) {
                            // The clicked view arrives as the single untyped argument and is cast
                            // back to View before it is passed on with the chat.
                            View view = (View) value;
                            Function2<Chat, View, Unit> onItemLongPressed = SessionListController.this.getOnItemLongPressed();
                            if (onItemLongPressed != null) {
                                Intrinsics.checkNotNullExpressionValue(view, "it");
                                onItemLongPressed.invoke(chatSession, view);
                            }

                            return Unit.INSTANCE;
                        }
                    }
                    modelBuilder.setLongClickHandler(new ItemLongPressedAction());
                    // Rows are added in the iteration order of chats, so the list decides the
                    // on-screen order, including pinned sessions.
                    add(modelBuilder);
                }
            }
        }

    }
}
