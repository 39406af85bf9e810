/*
 * Builds the list model for one image message and adds it to the given controller. The model takes
 * the sender's details and the image's thumbnail and size from the message. Each of the four click
 * listeners reads the builder's callback fields only when clicked, so a callback set after the
 * build still applies, and a null callback makes that click do nothing. The VIP flag uses the
 * builder's own isVip for the user's own messages and the userFilter result on the peer for other
 * messages.
 */
package chat.session;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import pb.chat.ChatMessage;
import pb.user.UserInfo;
import app.chat4.MessageController2;
import app.chat.items.ChatImageMessageModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChatMessageModelBuilder extends MessageController2 {
    public ChatMessageModelBuilder() {
        super(false);
    }

    @Override
    public final void addImageItem(EpoxyController controller, final ChatMessage chatMessage) {
        // Only the message is null-checked here; a null controller fails at the final add.
        Intrinsics.checkNotNullParameter(chatMessage, "message");
        final boolean isMe = chatMessage.getIsMe();
        ChatImageMessageModel model = new ChatImageMessageModel();
        model.E(chatMessage.getMessageId());
        model.n();
        model.showTitle = this.showInfo;
        UserInfo user = chatMessage.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "message.user");
        String nickname = app.permission.AppUiUtils.getDisplayName(user);
        model.n();
        model.nickname = nickname;
        // Age comes from the user returned by getCallInitiator, while sex, auth status and avatar
        // come from the message user. Each value is cast to int where needed.
        int age = (int) app.message.ChatMessageUtilsKt.getCallInitiator(chatMessage).getAge();
        model.n();
        model.age = age;
        int sex = (int) chatMessage.getUser().getSex();
        model.n();
        model.sex = sex;
        boolean isHumanAuth = chatMessage.getUser().getIsHumanAuth();
        model.n();
        model.showAuthIcon = isHumanAuth;
        model.n();
        model.isMe = isMe;
        String avatarUrl = chatMessage.getUser().getAvatarUrl();
        model.n();
        model.avatarUrl = avatarUrl;

        final class AvatarClickListener extends Lambda implements Function1 {
            AvatarClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                // The user passed is the message's own user, and the context is the builder's, not
                // the clicked view's.
                Function2 onUserClick = ChatMessageModelBuilder.this.onUserClick;
                if (onUserClick != null) {
                    Context context = ChatMessageModelBuilder.this.getContext();
                    onUserClick.invoke(context, chatMessage.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        model.n();
        model.onAvatarClick = new AvatarClickListener();

        final class ItemClickListener extends Lambda implements Function1 {
            ItemClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                // Passes the clicked view itself, unlike the image listener below, which passes
                // only the view's context.
                Function2 onMessageClick2 = ChatMessageModelBuilder.this.onMessageClick2;
                if (onMessageClick2 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    onMessageClick2.invoke(view, chatMessage);
                }
                return Unit.INSTANCE;
            }
        }
        model.n();
        model.onItemClick = new ItemClickListener();

        boolean vip;
        // For example, a message from someone else while userFilter is null always gets vip false,
        // whatever the peer's status.
        if (isMe) {
            vip = this.isVip;
        } else {
            Function1 vipChecker = this.userFilter;
            vip = vipChecker != null ? ((Boolean) vipChecker.invoke(app.message.ChatMessageUtilsKt.getPeerUser(chatMessage))).booleanValue() : false;
        }
        model.n();
        model.vip = vip;
        // The model gets the thumbnail URL, and the stored height and width are cast to int.
        String thumbnailUrl = chatMessage.getContent().getImage().getThumbnailUrl();
        model.n();
        model.imageUrl = thumbnailUrl;
        int height = (int) chatMessage.getContent().getImage().getHeight();
        model.n();
        model.imageHeight = height;
        int width = (int) chatMessage.getContent().getImage().getWidth();
        model.n();
        model.imageWidth = width;

        final class ImageClickListener extends Lambda implements Function1 {
            ImageClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                // Calls onMessageClick, a separate callback from the onMessageClick2 used by the
                // item listener, and passes the clicked view's context.
                Function2 onAvatarPressed = ChatMessageModelBuilder.this.onMessageClick;
                if (onAvatarPressed != null) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    onAvatarPressed.invoke(context, chatMessage);
                }
                return Unit.INSTANCE;
            }
        }
        model.n();
        model.onItemClick2 = new ImageClickListener();

        final class LongClickListener extends Lambda implements Function1 {
            LongClickListener() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                // Returns the callback's Boolean unchanged, or null when no long-click callback is
                // set.
                Function2 onLongClick = ChatMessageModelBuilder.this.onItemLongClick;
                Boolean handled;
                if (onLongClick != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    handled = (Boolean) onLongClick.invoke(view, chatMessage);
                } else {
                    handled = null;
                }
                return handled;
            }
        }
        model.n();
        model.onLongClick = new LongClickListener();
        // The model is added only after every field and listener has been set.
        controller.add(model);
    }
}
