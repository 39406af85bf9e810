/*
 * A chat message list page that lazily builds one ChatMessageModelBuilder and points each of its
 * click callbacks at an adapter bound to this page. That single builder serves as both the message
 * controller and the renderer callbacks. Avatar presses reach the parent only for the logged-in
 * user's own avatar.
 */
package chat.session;

import android.content.Context;

import app.login.LoginManager;
import app.chat4.ChatMsgListPage;
import app.chat4.MessageController2;
import pb.user.UserInfo;
import chat.ui.ChatMessageRenderer;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChatSessionListPage extends ChatMsgListPage implements chatpage.BaseChatPage {

    /**
     * Always 0. The adapters read it into locals before calling the page.
     */
    public static final int ZERO;

    public final Lazy presenterLazy;

    static {
        ZERO = 0;
    }

    public ChatSessionListPage() {
        // Lazily builds the message controller with all callbacks bound to this page.
        this.presenterLazy = LazyKt.lazy(() -> {
            ChatMessageModelBuilder builder = new ChatMessageModelBuilder();
            ChatSessionListPage page = ChatSessionListPage.this;
            builder.onMessageClick = new ChatImageClickAdapter(page);
            builder.onUserClick = new AvatarPressedAdapter(page);
            builder.onResendClick = new ChatVoiceClickAdapter(page);
            builder.onItemClick = new CallClickAdapter(page);
            builder.onRequestGiftClick = new RequestGiftAgreeAdapter(page);
            builder.onUserInfoClick = new NameCardClickAdapter(page);
            builder.onItemLongClick = new MessageLongPressAdapter(page);
            builder.onExchangeWeixinClick = new ExchangeWxReqAdapter(page);
            builder.onExchangeLocationResponseClick = new ExchangeLocReqAdapter(page);
            builder.onExchangeLocationClick = new ExchangeWxGuidClickAdapter(page);
            builder.onInfoCardClick = new AstrologyTipClickAdapter(page);
            builder.onGiftClick = new GiftContinueSendAdapter(page);
            builder.onGiftReceiveClick = new GiftSendBackAdapter(page);
            return builder;
        });
    }

    @Override
    public final ChatMessageRenderer getControllerCallbacks() {
        // Returns the same object as getController2, so the controller and the renderer callbacks
        // never differ.
        return getController2();
    }

    @Override
    public final MessageController2 getController2() {
        // The first call runs the builder lambda and later calls return that instance. The cast
        // holds because the lambda returns a ChatMessageModelBuilder.
        return (ChatMessageModelBuilder) presenterLazy.getValue();
    }

    /* Only handled when the avatar belongs to the logged-in user. */
    @Override
    public final void onAvatarPressed(Context context, UserInfo userInfo) {
        long userId = userInfo.getUserId();
        // Null when no user id is known. The null check avoids unboxing null, and in that case the
        // press is ignored.
        Long loggedInUserId = LoginManager.getUserId();
        if (loggedInUserId != null && userId == loggedInUserId.longValue()) {
            super.onAvatarPressed(context, userInfo);
        }
    }
}
