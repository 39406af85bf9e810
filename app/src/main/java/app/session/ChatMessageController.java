/*
 * Builds Epoxy models for image and info-card chat messages and wires each model's callbacks to
 * handler functions held by MessageController2. addImageItem fills a SessionImageModel from the
 * message and its sender, chooses the VIP flag, and attaches three lambdas. Those lambdas read
 * onUserClick, onMessageContentClick and onItemLongClick only when they run, so handlers assigned
 * after the model is built still take effect. addInfoCardModel fills a SessionUserCardModel from
 * the info-card content and the peer user, and adds it to getController() rather than to a passed
 * collection. ChatPage supplies the handler functions through its factory.
 */
package app.session;

import android.content.Context;

import app.chat4.MessageController2;
import app.message.ChatMessageUtilsKt;
import app.permission.AppUiUtils;
import app.session2.SessionImageModel;
import app.session2.SessionUserCardModel;
import pb.chat.ChatCT_InfoCard;
import pb.chat.ChatMessage;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * 聊天消息控制器
 * <p>
 * 继承自 MessageController2，负责图片消息和资料卡消息的模型创建及事件回调。
 */
public final class ChatMessageController extends MessageController2 {

    public ChatMessageController() {
        super(false);
    }

    //#region override public MessageController2 方法

    /*
     * addImageItem(p_2, ChatMessage)
     * 为图片消息创建 SessionImageModel 并加入模型集合
     * <p>
     * 功能说明:
     * 1. 将消息数据转换为 SessionImageModel
     * 2. 配置图片显示信息（昵称、头像、尺寸等）
     * 3. 绑定点击、长按事件处理器
     * 4. 设置 VIP 状态
     */
    @Override
    public final void addImageItem(EpoxyController models, ChatMessage msg) {
        // A null message throws here, before any model is built or added.
        Intrinsics.checkNotNullParameter(msg, "message");

        // 1. 判断是否由当前用户发送
        final boolean isMe = msg.getIsMe();

        // 2. 创建图片模型实例
        final var imageModel = new SessionImageModel();

        // 3. 设置基本属性
        imageModel.setId(msg.getMessageId());
        // showInfo is read once, when the model is built, so a later change to it only shows after
        // the models are rebuilt.
        imageModel.setShowTitleOrNot(showInfo);

        // 4. 设置用户信息
        final var userInfo = msg.getUser();
        Intrinsics.checkNotNullExpressionValue(userInfo, "message.user");

        imageModel.setNickname(AppUiUtils.getDisplayName(userInfo));
        imageModel.setAge((int) ChatMessageUtilsKt.getCallInitiator(msg).getAge());
        imageModel.setSex((int) msg.getUser().getSex());
        imageModel.setHumanAuth(msg.getUser().getIsHumanAuth());
        imageModel.setMe(isMe);
        imageModel.setAvatarUrl(msg.getUser().getAvatarUrl());

        // 5. 设置图片点击处理器
        final class OnImageClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                // 触发用户点击回调
                Function2 userClickHandler = onUserClick;
                // With no onUserClick set, the tap is ignored. In ChatPage the handler is
                // AvatarPressedAdapter, so a tap ends in onAvatarPressed with the sender's
                // UserInfo.
                if (userClickHandler != null) {
                    Context context = getContext();
                    userClickHandler.invoke(context, msg.getUser());
                }
                return Unit.INSTANCE;
            }

            public OnImageClick() {
                super(1);
            }
        }
        imageModel.setOnImageClick(new OnImageClick());

        // 6. 设置标签点击处理器
        final class OnTagClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                // onMessageContentClick is read at click time; if it is null, the tag click does
                // nothing and still returns Unit.
                Function2 contentClickHandler = onMessageContentClick;
                if (contentClickHandler != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    contentClickHandler.invoke(view, msg);
                }
                return Unit.INSTANCE;
            }

            public OnTagClick() {
                super(1);
            }
        }
        imageModel.setOnTagClick(new OnTagClick());

        // 7. 设置 VIP 状态
        final boolean vipStatus;
        if (isMe) {
            // 自己的消息：使用当前用户的 VIP 状态（this.isVip）
            vipStatus = this.isVip;
        } else {
            // 他人消息：通过 userFilter 判断对方是否为 VIP
            // 如果 userFilter 为 null，默认为 false
            Function1 userFilter = this.userFilter;
            if (userFilter != null) {
                final var peerUser = ChatMessageUtilsKt.getPeerUser(msg);
                // The filter must return a non-null Boolean: the result is unboxed into vipStatus,
                // so null throws and a value of another type fails the cast.
                final var result = (Boolean) userFilter.invoke(peerUser);
                vipStatus = result;
            } else {
                vipStatus = false;
            }
        }
        imageModel.setVip(vipStatus);

        // 8. 设置图片文件信息
        imageModel.setMessage(msg.getContent().getImage().getThumbnailUrl());
        imageModel.setImgHeight((int) msg.getContent().getImage().getHeight());
        imageModel.setImgWidth((int) msg.getContent().getImage().getWidth());

        // 9. 设置默认点击监听器
        imageModel.setDefaultClickListener();

        // 10. 设置长按处理器
        final class OnLongClick extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object view) {
                // 触发长按回调
                Function2 longClickHandler = onItemLongClick;
                // Without onItemLongClick the lambda returns null rather than false. In ChatPage
                // the handler is MessageLongPressAdapter, whose result is the page's boxed
                // onMessageLongPressed boolean.
                Boolean result = null;
                if (longClickHandler != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    result = (Boolean) longClickHandler.invoke(view, msg);
                }
                return result;
            }

            public OnLongClick() {
                super(1);
            }
        }
        imageModel.setOnLongClick(new OnLongClick());

        // 11. 将模型添加到输出集合
        models.add(imageModel);
    }

    /*
     * addInfoCardModel(ChatMessage)
     * 为消息添加用户信息卡片模型
     * <p>
     * 功能说明:
     * 1. 获取卡片的图片和标签列表
     * 2. 创建 SessionUserCardModel 实例
     * 3. 设置基本属性：图片、头像、年龄、性别、标签等
     * 4. 将模型添加到控制器中
     */
    @Override
    public final void addInfoCardModel(ChatMessage msg) {
        Intrinsics.checkNotNullParameter(msg, "message");

        final var controller = getController();
        // 1. 获取卡片信息
        final ChatCT_InfoCard infoCard = msg.getContent().getInfoCard();
        // 2. 构建 SessionUserCardModel
        final var cardModel = new SessionUserCardModel();

        // 3. 设置卡片核心属性
        cardModel.setId(msg.getMessageId());
        // The image and tag lists come from the info card, while avatar, sex and age come from the
        // peer user that ChatMessageUtilsKt finds in the message.
        cardModel.setImageUrls(infoCard.getImageListList());
        cardModel.setAvatarUrl(ChatMessageUtilsKt.getRemoteAvatarUrl(msg));
        cardModel.setMale(ChatMessageUtilsKt.isMale(ChatMessageUtilsKt.getPeerUser(msg)));
        cardModel.setAge((int) ChatMessageUtilsKt.getPeerUser(msg).getAge());
        cardModel.setTags(infoCard.getTagListList());

        // 4. 添加到控制器
        controller.add(cardModel);

    }

    //#endregion override public MessageController2 方法


}
