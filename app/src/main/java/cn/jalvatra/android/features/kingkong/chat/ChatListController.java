/*
 * Builds one chat row per Chat, skipping the customer service chat and any hidden chat. Coin,
 * call-status and online-status indicators show only when the logged-in user is female, which is
 * decided once per build. Row taps and long presses go to callbacks the host sets with
 * setOnItemPressed and setOnItemLongPressed. Those callbacks are looked up when the tap happens,
 * so they may be set or replaced after the models are built.
 */
package cn.jalvatra.android.features.kingkong.chat;

import android.content.Context;
import android.view.View;

import app.chat.ChatItemModelBuilder;
import app.config.ConfigManager;
import app.login.LoginManager;
import app.message.ChatMessageUtilsKt;
import app.permission.AppUiUtils;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.chat.Chat;
import pb.chat.ChatMessage;
import pb.user.UserInfo;

public class ChatListController extends TypedEpoxyController<List<Chat>> {

    private final Context context;
    /**
     * Either callback may stay null, and the matching gesture is then ignored.
     */
    private Function1<? super Chat, Unit> onItemPressed;
    private Function2<? super Chat, ? super View, Unit> onItemLongPressed;

    public ChatListController(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void buildModels(List<Chat> chats) {
        Long serviceId = ConfigManager.INSTANCE.getCustomServiceId();
        // Without a configured service id, 9999 is the id that gets filtered out.
        final long customServiceId = serviceId != null ? serviceId : 9999;
        final boolean hasCoins = LoginManager.INSTANCE.isFemale();
        final boolean showCallStatus = LoginManager.INSTANCE.isFemale();
        final boolean enableOnlineStatus = LoginManager.INSTANCE.isFemale();
        if (chats == null) {
            return;
        }
        for (final Chat chat : chats) {
            UserInfo userInfo;
            // Skip the customer service chat and hidden chats
            if (chat.getUser().getUserId() == customServiceId || chat.getIsHide()) {
                continue;
            }
            ChatItemModelBuilder itemEpoxyModelBuilder = new ChatItemModelBuilder();
            // The chat id becomes the Epoxy model id, so Epoxy matches rows by chat when it diffs
            // rebuilds.
            itemEpoxyModelBuilder.setId(chat.getChatId());
            userInfo = chat.getUser();
            Intrinsics.checkNotNullExpressionValue(userInfo, "chat.user");
            itemEpoxyModelBuilder.setName(AppUiUtils.getDisplayName(userInfo));
            itemEpoxyModelBuilder.setImageUrl(chat.getUser().getAvatarUrl());
            itemEpoxyModelBuilder.clearDistance();
            itemEpoxyModelBuilder.setUnreadCount(chat.getUnreadTotal());
            // With a last message, the preview is that message's description. With no last message
            // and a zero time, it is set empty. With no last message but a nonzero time,
            // setMessage is not called and the builder keeps its default.
            if (chat.hasLastMessage()) {
                ChatMessage chatMessage = chat.getLastMessage();
                Intrinsics.checkNotNullExpressionValue(chatMessage, "chat.lastMessage");
                String describeMessage = ChatMessageUtilsKt.describeMessage(context, chatMessage);
                itemEpoxyModelBuilder.setMessage(describeMessage);
            } else if (chat.getLastMessageTime() == 0L) {
                itemEpoxyModelBuilder.setMessage("");
            }
            itemEpoxyModelBuilder.setTop(chat.getIsTop());
            // Each user flag shows only if the matching role flag computed above is true; for
            // example, a user who is in a call shows as calling only to a female viewer.
            itemEpoxyModelBuilder.setOnlineStatus(chat.getUser().getOnline() && enableOnlineStatus);
            itemEpoxyModelBuilder.setInCalling(chat.getUser().getIsCalling() && showCallStatus);
            itemEpoxyModelBuilder.setTime(chat.getLastMessageTime());
            itemEpoxyModelBuilder.useDefaultAvatarClick();
            itemEpoxyModelBuilder.setVipStatus(chat.getUser().getIsVip());
            itemEpoxyModelBuilder.setHasCoins(hasCoins && chat.getUser().getShowCoinIcon());
            itemEpoxyModelBuilder.setBackgroundTransport();
            // Each row gets its own action bound to its chat; the callback field is read on every
            // invoke, so a null callback means the call is skipped.
            final class ItemClickAction extends Lambda implements Function0 {

                ItemClickAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    Function1<Chat, Unit> pressed = ChatListController.this.getOnItemPressed();
                    if (pressed != null) {
                        pressed.invoke(chat);
                    }

                    return Unit.INSTANCE;
                }
            }
            itemEpoxyModelBuilder.setOnItemClick(new ItemClickAction());
            final class ItemLongClickAction extends Lambda implements Function1 {

                ItemLongClickAction() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    // The long-pressed view is passed to the callback along with the chat.
                    View it = (View) obj;
                    Function2<Chat, View, Unit> longPressed = ChatListController.this.getOnItemLongPressed();
                    if (longPressed != null) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        longPressed.invoke(chat, it);
                    }

                    return Unit.INSTANCE;
                }
            }
            itemEpoxyModelBuilder.setOnItemLongClick(new ItemLongClickAction());
            add(itemEpoxyModelBuilder);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * These getters cast the stored wildcard types to the exact function types the click actions
     * invoke.
     */
    public final Function2<Chat, View, Unit> getOnItemLongPressed() {
        return (Function2<Chat, View, Unit>) this.onItemLongPressed;
    }

    public final Function1<Chat, Unit> getOnItemPressed() {
        return (Function1<Chat, Unit>) this.onItemPressed;
    }

    public final void setOnItemLongPressed(Function2<? super Chat, ? super View, Unit> onItemLongPressed) {
        this.onItemLongPressed = onItemLongPressed;
    }

    public final void setOnItemPressed(Function1<? super Chat, Unit> onItemPressed) {
        this.onItemPressed = onItemPressed;
    }
}
