/*
 * A chat message page that builds one ChatMessageController lazily and wires thirteen of its
 * callback fields to adapters, each forwarding to a ChatPage method on this page. The Lazy is
 * created in the constructor, but the controller itself is created only on the first
 * getControllerCallbacks or getController2 call. Both methods return that same instance, so every
 * callback is in place before either caller sees it.
 */
package app.session;


import cn.jalvatra.android.R;
import app.chat4.ChatMsgListPage;
import app.chat4.MessageController2;
import chat.ui.ChatMessageRenderer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 聊天页面
 * <p>
 * 通过 ChatMessageController 渲染消息，并将各类消息事件委托给本页面的方法。
 */
public class ChatPage extends ChatMsgListPage {

    public static final int DEFAULT_INDEX4 = 0;

    // 布局 ID
    public final int layoutId30;

    // 消息控制器（首次取值时创建）
    public final Lazy rendererLazy;

    //#region 构造方法

    public ChatPage() {
        this.layoutId30 = R.layout.activity_session_jp;

        final var factory = new ControllerFactory();
        // LazyKt.lazy without a mode is synchronized, so concurrent first reads still create only
        // one controller.
        Lazy lazy = LazyKt.lazy(factory);
        this.rendererLazy = lazy;
    }

    /**
     * 控制器工厂类：创建 ChatMessageController 实例并注册方法引用
     */
    private class ControllerFactory extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Every adapter below gets ChatPage.this as its receiver, so a subclass's overrides,
            // such as SelfProfileNavigator.onAvatarPressed, are the ones called.
            final var controller = new ChatMessageController();

            // 图片消息点击
            controller.onMessageClick = new ChatImageClickAdapter(ChatPage.this);

            // 头像点击
            controller.onUserClick = new AvatarPressedAdapter(ChatPage.this);

            // 语音消息点击
            controller.onResendClick = new ChatVoiceClickAdapter(ChatPage.this);

            // 通话消息点击
            controller.onItemClick = new CallClickAdapter(ChatPage.this);

            // 索要礼物的同意点击
            controller.onRequestGiftClick = new RequestGiftAgreeAdapter(ChatPage.this);

            // 名片点击
            controller.onUserInfoClick = new NameCardClickAdapter(ChatPage.this);

            // 长按事件
            controller.onItemLongClick = new MessageLongPressAdapter(ChatPage.this);

            // 微信交换请求
            controller.onExchangeWeixinClick = new ExchangeWxReqClickAdapter(ChatPage.this);

            // 位置交换请求
            controller.onExchangeLocationResponseClick = new ExchangeLocReqClickAdapter(ChatPage.this);

            // 微信交换引导
            controller.onExchangeLocationClick = new ExchangeWxGuidClickAdapter(ChatPage.this);

            // 星座提示点击
            controller.onInfoCardClick = new AstrologyTipClickAdapter(ChatPage.this);

            // 继续送礼
            controller.onGiftClick = new GiftContinueSendAdapter(ChatPage.this);

            // 回赠礼物
            controller.onGiftReceiveClick = new GiftSendBackAdapter(ChatPage.this);

            // The controller is returned only after all fields are set, so it is never seen
            // half-wired through the Lazy.
            return controller;
        }

        public ControllerFactory() {
            super(0);
        }
    }

    //#endregion 构造方法

    //#region 方法重写 - 继承自 ChatMsgListPage

    @Override
    public final int getLayoutId() {
        return this.layoutId30;
    }

    @Override
    public final ChatMessageRenderer getControllerCallbacks() {
        // This is the same instance that getController2 returns; the cast holds because the
        // factory only ever creates a ChatMessageController.
        return (ChatMessageController) this.rendererLazy.getValue();
    }

    @Override
    public final MessageController2 getController2() {
        return (ChatMessageController) this.rendererLazy.getValue();
    }

    //#endregion 方法重写
}
