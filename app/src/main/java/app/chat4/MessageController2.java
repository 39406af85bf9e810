/*
 * Turns chat messages into Epoxy list models. addMessage builds models itself for the exchange,
 * location, system and time types, passes the rest to the inherited
 * ChatMessageRenderer.addMessage, and then falls back to red packet, info card or an empty
 * placeholder. The add*Item overrides each build one bubble, fill it from the message and its
 * sender, and add it to the EpoxyController they receive. Taps go through small local Lambda
 * classes that read the controller's handler fields only when they fire, so a handler set or
 * cleared after a model was built still applies. Most builders share one VIP badge rule and the
 * showInfo flag.
 */
package app.chat4;

import android.content.Context;
import android.view.View;

import app.call.CallService;
import app.chat.items.CallStatusEpoxyModel;
import app.chat.items.EmptyMessageModelImpl;
import app.chat.items.GiftMessageModel;
import app.chat.items.GiftPartyModel;
import app.chat.items.GiftRequestModel;
import app.chat.items.GiftTipModel;
import app.chat.items.ImageMessageModelImpl;
import app.chat.items.LocationMessageModelImpl;
import app.chat.items.SwitchLocReqModel;
import app.chat.items.SwitchLocRespModel;
import app.chat.items.SwitchWxRequestModel;
import app.chat.items.SwitchWxResponseModel;
import app.chat.items.TTUINameCardModel;
import app.chat.items.TTUIRedPacketModel;
import app.chat.items.TTUITextModel;
import app.chat.items.UserCardModelImpl;
import app.chat.items.VoiceMessageModel;
import app.config.ConfigManager;
import app.login.LoginManager;
import app.message.ChatMessageUtilsKt;
import app.permission.AppUiUtils;
import chat.ui.ChatMessageRenderer;

import cn.jalvatra.android.config.GiftSpec;

import java.util.Iterator;
import java.util.List;

import pb.chat.ChatCT_Call;
import pb.chat.ChatCT_ExchangeLocationResponse;
import pb.chat.ChatCT_ExchangeWeixinResponse;
import pb.chat.ChatCT_Gift;
import pb.chat.ChatCT_InfoCard;
import pb.chat.ChatCT_RedPacket;
import pb.chat.ChatCT_RequestGift;
import pb.chat.ChatCT_System;
import pb.chat.ChatCallStatus;
import pb.chat.ChatExchangeLocationStatus;
import pb.chat.ChatExchangeWeixinStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.ModelCollector;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Relies on fields inherited from ChatMessageRenderer: isVip and userFilter for the badge, and
 * onUserClick, onItemLongClick, onMessageClick, onResendClick, onItemClick, onUserInfoClick and
 * onRequestGiftClick as the handlers its bubbles call.
 */
public class MessageController2 extends ChatMessageRenderer {
    /**
     * Handlers the page sets. Any of them may stay null, and every place in this class that reads
     * one checks it for null first, so a missing handler makes the tap do nothing. clearCallbacks
     * resets this field and the nine after it, down to onTextLinkClick.
     */
    public Function2<? super Context, ? super ChatMessage, Unit> onExchangeWeixinClick;
    public Function2<? super Context, ? super ChatMessage, Unit> onExchangeLocationClick;
    public Function2<? super Context, ? super ChatMessage, Unit> onExchangeLocationResponseClick;
    /**
     * Called from the party gift bubble's dismiss action with the gift's receiver info and whether
     * the gift source is "items".
     */
    public Function2<? super UserInfo, ? super Boolean, Unit> onGiftReceiverClick;
    public Function2<? super Context, ? super ChatMessage, Unit> onRedPacketClick;
    /**
     * Called with the context and the message when an info card that has content is tapped; an
     * empty card gets only a placeholder, so it has no tap target.
     */
    public Function2<? super Context, ? super ChatMessage, Unit> onInfoCardClick;
    /**
     * Called from the one-to-one gift bubble's click listener with the message and the same
     * "items" source flag.
     */
    public Function2<? super ChatMessage, ? super Boolean, Unit> onGiftClick;
    /**
     * Called from the one-to-one gift bubble's receive listener with the gift message only.
     */
    public Function1<? super ChatMessage, Unit> onGiftReceiveClick;
    /**
     * Every nickname tap wired by the add*Item builders here reaches this handler with the tapped
     * view and the message.
     */
    public Function2<? super View, ? super ChatMessage, Unit> onMessageClick2;
    /**
     * Receives the link string from a text bubble when a link inside it is tapped.
     */
    public Function1<? super String, Unit> onTextLinkClick;
    /** The "send back" action of a received gift: the context and the gift message. */
    public Function2<? super Context, ? super ChatMessage, Unit> onSendBackClick;
    /** A tap on a message's content tag (the tag row of an image message): the view and the message. */
    public Function2<? super View, ? super ChatMessage, Unit> onMessageContentClick;

    /**
     * Fixed at construction. It goes to the bubble's title flag (setShowTitle, showUserTitle,
     * setShowTitleOrNot) for text, hi, image, voice, red packet and party gift bubbles. The
     * answer, question, location, name card and call bubbles do not read it.
     */
    public final boolean showInfo;

    /**
     * The no-argument form passes false, so bubbles are built with their title flag off.
     */
    public MessageController2() {
        this(false);
    }

    public MessageController2(boolean showInfo) {
        super();
        this.showInfo = showInfo;
    }

    /**
     * Always returns true. Types are tested in a fixed order: weixin request or guide, weixin
     * response, location request, location response, visible system, time, the base renderer, then
     * red packet and info card for visible messages, and finally an empty placeholder.
     */
    @Override
    public final boolean addMessage(ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Messages of type CMT_ExchangeWexin or CMT_ExchangeWexinGuide skip this whole block and
        // become a SwitchWxRequestModel at the end of the method; every other type enters here.
        if (message.getType() != ChatMessageType.CMT_ExchangeWexin
                && message.getType() != ChatMessageType.CMT_ExchangeWexinGuide) {
            if (message.getType() == ChatMessageType.CMT_ExchangeWexinResponse) {
                // Models in addMessage go to getController(), the inherited collector, rather than
                // to an EpoxyController parameter like the add*Item builders use.
                ModelCollector controller = getController();
                boolean isMe = message.getIsMe();
                SwitchWxResponseModel addWechatIneternal = new SwitchWxResponseModel();
                addWechatIneternal.withId(message.getMessageId());
                addWechatIneternal.setIsMe(isMe);
                addWechatIneternal.setAvatarUrl(message.getUser().getAvatarUrl());
                addWechatIneternal.setOnAvatarClick(new UserInfoClickAction(this, message));
                // Badge rule repeated in most builders. For your own message the badge is the
                // inherited isVip. For a peer's message it is userFilter applied to the peer user,
                // or false when userFilter is null. The result is unboxed, so userFilter must
                // return a non-null Boolean.
                addWechatIneternal.setVip(isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
                ChatCT_ExchangeWeixinResponse exchangeWeixinResponse = message.getContent().getExchangeWeixinResponse();
                // Your own response shows the request side's account, and a peer's response shows
                // the response side's account. The same string goes to the click action below, so
                // the account shown and the account acted on always match.
                String account = isMe ? exchangeWeixinResponse.getRequestWeixin() : exchangeWeixinResponse.getResponseWeixin();
                addWechatIneternal.setAccount(account);
                // The peer's sex code is compared with 1; any other value, including 0, leaves man
                // false.
                addWechatIneternal.setMan(ChatMessageUtilsKt.getPeerUser(message).getSex() == 1);
                addWechatIneternal.setOnItemClick(new CopyWechatIdAction(this, account));
                controller.add(addWechatIneternal);
                return true;
            }
            if (message.getType() == ChatMessageType.CMT_ExchangeLocation) {
                ModelCollector controller2 = getController();
                boolean isMe2 = message.getIsMe();
                SwitchLocReqModel locBytesInternal = new SwitchLocReqModel();
                locBytesInternal.id(message.getMessageId());
                locBytesInternal.isMe(isMe2);
                locBytesInternal.avatarUrl(message.getUser().getAvatarUrl());
                locBytesInternal.vip(isMe2 ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
                // done is true only for ExchangeLocationStatus_Done; every other status leaves it
                // false.
                locBytesInternal.done(message.getContent().getExchangeLocation().getStatus() == ChatExchangeLocationStatus.ExchangeLocationStatus_Done);
                locBytesInternal.onItemClick(new UserProfileClickAction(this, message));
                // Last, as onMenuAction also sets onItemClick, the action the switch button runs.
                locBytesInternal.onMenuAction(new MessageMenuAction(this, message));
                controller2.add(locBytesInternal);
                return true;
            }
            if (message.getType() == ChatMessageType.CMT_ExchangeLocationResponse) {
                ModelCollector controller3 = getController();
                boolean isMe3 = message.getIsMe();
                SwitchLocRespModel responseLocBytesInternal = new SwitchLocRespModel();
                responseLocBytesInternal.id(message.getMessageId());
                responseLocBytesInternal.isMe(isMe3);
                responseLocBytesInternal.avatarUrl(message.getUser().getAvatarUrl());
                // setLocation receives a click action built from this controller and the message,
                // not location data; the preview URL and the address are set separately below.
                responseLocBytesInternal.setLocation(new UserProfileClickAction2(this, message));
                responseLocBytesInternal.vip(isMe3 ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
                ChatCT_ExchangeLocationResponse exchangeLocationResponse = message.getContent().getExchangeLocationResponse();
                // The map preview and the address are picked from the same side. Your own response
                // shows the request side, and a peer's response shows the response side.
                String previewUrl = isMe3 ? exchangeLocationResponse.getRequestMapUrl()
                                           : exchangeLocationResponse.getResponseMapUrl();
                String locationInfo = isMe3 ? exchangeLocationResponse.getRequestAddress()
                                            : exchangeLocationResponse.getResponseAddress();
                responseLocBytesInternal.previewUrl(previewUrl);
                // Same rule as the weixin response: the peer's sex code 1 sets man, and anything
                // else leaves it false.
                responseLocBytesInternal.man(ChatMessageUtilsKt.getPeerUser(message).getSex() == 1);
                responseLocBytesInternal.locationInfo(locationInfo);
                responseLocBytesInternal.clearOnItemClick();
                controller3.add(responseLocBytesInternal);
                return true;
            }
            // Only visible system messages become tip models. A hidden one falls through to
            // super.addMessage and, if the base renderer does not take it, ends as the empty
            // placeholder.
            if (message.getType() == ChatMessageType.CMT_System && !message.getIsHide()) {
                ModelCollector controller4 = getController();
                ChatCT_System system = message.getContent().getSystem();
                GiftTipModel addTipIneternal = new GiftTipModel();
                addTipIneternal.setId(message.getMessageId());
                // The tip carries the system text and the system type code as they are, with no
                // avatar, badge or click action.
                addTipIneternal.setTip(system.getText());
                addTipIneternal.setType(system.getType());
                controller4.add(addTipIneternal);
                return true;
            }
            // Time separators go to the inherited addTimeItem before the base renderer ever sees
            // them.
            if (message.getType() == ChatMessageType.CMT_Time) {
                addTimeItem(getController(), message);
                return true;
            }
            // Any type not matched above goes to the base renderer first. The red packet, info
            // card and placeholder cases below apply only when it returns false.
            if (super.addMessage(message)) {
                return true;
            }
            // Hidden messages skip straight to the empty placeholder below.
            if (!message.getIsHide()) {
                if (message.getType() == ChatMessageType.CMT_Time) {
                    addTimeItem(getController(), message);
                    return true;
                }
                if (message.getType() == ChatMessageType.CMT_RedPacket) {
                    ModelCollector controller5 = getController();
                    boolean isMe4 = message.getIsMe();
                    ChatCT_RedPacket redPacket = message.getContent().getRedPacket();
                    TTUIRedPacketModel addRedBytesInternal = new TTUIRedPacketModel();
                    addRedBytesInternal.withIdentifier(message.getMessageId());
                    // The red packet bubble's title flag follows showInfo, as the text bubble's
                    // does; nickname, sex, auth icon and avatar come from the sender.
                    addRedBytesInternal.setShowTitle(showInfo);
                    UserInfo user = message.getUser();
                    Intrinsics.checkNotNullExpressionValue(user, "message.user");
                    addRedBytesInternal.setNickname(AppUiUtils.getDisplayName(user));
                    // The age shown is read from getCallInitiator(message), while nickname, sex
                    // and auth icon come from message.getUser(). The hi, text, image, voice and
                    // party gift bubbles take the age the same way.
                    addRedBytesInternal.setAge((int) ChatMessageUtilsKt.getCallInitiator(message).getAge());
                    addRedBytesInternal.setSex((int) message.getUser().getSex());
                    addRedBytesInternal.setShowAuthIcon(message.getUser().getIsHumanAuth());
                    addRedBytesInternal.setAvatarUrl(message.getUser().getAvatarUrl());
                    addRedBytesInternal.setBlessingText(redPacket.getText());
                    addRedBytesInternal.setOnAvatarClick(new UserDetailClickAction(this, message));
                    // Item tap, long press and blessing action are each built from this controller
                    // and the message; the avatar tap is built the same way.
                    addRedBytesInternal.setOnItemClick(new MessageTapAction(this, message));
                    addRedBytesInternal.setOnLongClick(new MessageSelectionPredicate(this, message));
                    addRedBytesInternal.setOnBlessingAction(new RedPacketBlessingAction(this, message));
                    addRedBytesInternal.setIsMe(isMe4);
                    addRedBytesInternal.setVip(isMe4 ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
                    controller5.add(addRedBytesInternal);
                    return true;
                }
                // Info cards either become a user card or, when they have no content, the same
                // empty placeholder; see addInfoCardModel.
                if (message.getType() == ChatMessageType.CMT_InfoCard) {
                    addInfoCardModel(message);
                    return true;
                }
            }
            // Placeholder so the message still gets a model, keyed by its id. The id is also
            // stored as a decimal string; for example, id 1024 gives messageId "1024".
            ModelCollector controller6 = getController();
            EmptyMessageModelImpl emptyWrapInternal = new EmptyMessageModelImpl();
            emptyWrapInternal.withId(message.getMessageId());
            String valueOf = String.valueOf(message.getMessageId());
            emptyWrapInternal.messageId = valueOf;
            controller6.add(emptyWrapInternal);
            return true;
        }
        ModelCollector controller7 = getController();
        boolean isMe5 = message.getIsMe();
        // Weixin request or guide bubble. It uses the same badge rule, and done is true only for
        // ExchangeWeixinStatus_Done. The avatar, status and item each get their own action.
        SwitchWxRequestModel addWrapBytesInternal = new SwitchWxRequestModel();
        addWrapBytesInternal.withId(message.getMessageId());
        addWrapBytesInternal.setIsMe(isMe5);
        addWrapBytesInternal.setAvatarUrl(message.getUser().getAvatarUrl());
        addWrapBytesInternal.setOnAvatarClick(new UserProfileLongClickAction(this, message));
        addWrapBytesInternal.setOnStatusClick(new MessageLongClickAction(this, message));
        addWrapBytesInternal.setVip(isMe5 ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
        addWrapBytesInternal.setDone(message.getContent().getExchangeWeixin().getStatus() == ChatExchangeWeixinStatus.ExchangeWeixinStatus_Done);
        addWrapBytesInternal.setOnItemClick(new ExchangeWexinClickAction(this, message));
        controller7.add(addWrapBytesInternal);
        return true;
    }

    /*
     * The click callbacks under the names the party message list sets them by. Each is one of
     * ChatMessageRenderer's fields: image taps are its onMessageClick, avatar taps onUserClick,
     * voice taps onResendClick (VoiceResendClick hands it the message) and long presses
     * onItemLongClick. They take the compiled (raw) function references the page passes.
     */

    public final Function2 getOnImageClick() {
        return onMessageClick;
    }

    public final void setOnImageClick(Function2 onImageClick) {
        // Replacing this after models are built still changes image taps, because the image
        // bubble's tap reads onMessageClick only when it fires.
        onMessageClick = onImageClick;
    }

    public final Function2 getOnAvatarClick() {
        return onUserClick;
    }

    public final void setOnAvatarClick(Function2 onAvatarClick) {
        onUserClick = onAvatarClick;
    }

    public final Function1 getOnVoiceClick() {
        return onResendClick;
    }

    public final void setOnVoiceClick(Function1 onVoiceClick) {
        onResendClick = onVoiceClick;
    }

    public final Function2 getOnMessageLongPress() {
        return onItemLongClick;
    }

    public final void setOnMessageLongPress(Function2 onMessageLongPress) {
        // The bubbles' long-press lambdas return this handler's Boolean result, or null when the
        // handler is unset.
        onItemLongClick = onMessageLongPress;
    }

    @Override
    public final void clearCallbacks() {
        super.clearCallbacks();
        onExchangeWeixinClick = null;
        onExchangeLocationClick = null;
        onExchangeLocationResponseClick = null;
        onGiftReceiverClick = null;
        onRedPacketClick = null;
        onInfoCardClick = null;
        onGiftClick = null;
        onGiftReceiveClick = null;
        onMessageClick2 = null;
        onTextLinkClick = null;
    }

    /**
     * Answer bubble: a TTUITextModel with isMe, avatar, nickname tap, badge and the answer text.
     * No title row fields are set, so showInfo has no effect here.
     */
    @Override
    public final void addAnswerItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        TTUITextModel callStatusIneternal = new TTUITextModel();
        callStatusIneternal.setModelId(message.getMessageId());
        callStatusIneternal.isMe = isMe;
        String avatarUrl = message.getUser().getAvatarUrl();
        callStatusIneternal.avatarUrl = avatarUrl;
        // Each local Lambda class captures the effectively final message. This one passes the
        // current context and the sender to onUserClick when the avatar is tapped, and does
        // nothing if that handler is null.
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        callStatusIneternal.onAvatarClick = new AvatarClick();
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        callStatusIneternal.onNicknameClick = new NicknameClick();
        callStatusIneternal.vip = isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false;
        String answer = message.getContent().getAnswer().getAnswer();
        // checkNotNullParameter throws if the answer text is null, before textMessage is assigned.
        Intrinsics.checkNotNullParameter(answer, "<set-?>");
        callStatusIneternal.textMessage = answer;
        models.add(callStatusIneternal);
    }

    /**
     * Gift request bubble. It shows the requested gift id, count and description, and has an agree
     * action for the side that received the request.
     */
    @Override
    public final void addRequestGiftItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        GiftRequestModel reqBytesInternal = new GiftRequestModel();
        reqBytesInternal.setId(message.getMessageId());
        reqBytesInternal.setAvatarUrl(message.getUser().getAvatarUrl());
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        reqBytesInternal.setOnAvatarClick(new AvatarClick());
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        reqBytesInternal.setOnNicknameClick(new NicknameClick());
        reqBytesInternal.setIsMe(isMe);
        reqBytesInternal.setGiftId(message.getContent().getRequestGift().getGiftId());
        reqBytesInternal.setCount(message.getContent().getRequestGift().getGiftNum());
        reqBytesInternal.setAskGiftDesc(message.getContent().getRequestGift().getDesc());
        reqBytesInternal.setVip(isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
        // Only the receiver of the request can agree to send the gift
        final class AgreeClick extends Lambda implements Function0 {
            AgreeClick() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // For a request you sent, the agree action returns without calling anything.
                // Otherwise onRequestGiftClick receives only the ChatCT_RequestGift payload, not
                // the message.
                if (!message.getIsMe()) {
                    Function1 handler = MessageController2.this.onRequestGiftClick;
                    if (handler != null) {
                        ChatCT_RequestGift requestGift = message.getContent().getRequestGift();
                        handler.invoke(requestGift);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        reqBytesInternal.setOnAgreeClick(new AgreeClick());
        models.add(reqBytesInternal);
    }

    /**
     * Gift bubble. A party message becomes a GiftPartyModel with a title row and the receiver's
     * name. Any other message becomes a GiftMessageModel with the sender's sex and the message
     * receiver. Both get the shop gift specs.
     */
    @Override
    public final void addGiftItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ChatCT_Gift gift = message.getContent().getGift();
        boolean isMe = message.getIsMe();
        // fromItems is true only when the source equals "items" exactly; it is forwarded to
        // onGiftReceiverClick or onGiftClick.
        boolean fromItems = Intrinsics.areEqual(gift.getSource(), "items");
        long receiverId = gift.getGiftReceiverInfo().getUserId();
        Long userId = LoginManager.getUserId();
        // Send-button flag. It is true when the logged-in user is not the receiver (or no user id
        // is known) and the receiver's sex code differs from LoginManager.getGender(). For
        // example, logged in as 5 with gender 1 and receiver 7 with sex 2 gives true; receiver 5,
        // or receiver sex 1, gives false. Only the party bubble uses it.
        boolean z = (userId == null || receiverId != userId.longValue())
                && (int) gift.getGiftReceiverInfo().getSex() != LoginManager.getGender();
        // One list serves both as the bubble's specs and, for party gifts, as the table the gift
        // name is looked up in.
        List<GiftSpec> shopGifts = ConfigManager.INSTANCE.getShopGifts();
        // A positive partyId selects the party bubble; zero or a negative value uses the
        // one-to-one bubble.
        boolean z2 = message.getPartyId() > 0;
        // Starts true and is cleared below unless the sender's sex code is 1; the party branch
        // returns before reading it.
        boolean z3 = true;
        if (z2) {
            GiftPartyModel withGiftBytesInternal = new GiftPartyModel();
            withGiftBytesInternal.setId(message.getMessageId());
            withGiftBytesInternal.setShowTitleOrNot(showInfo);
            UserInfo user = message.getUser();
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            withGiftBytesInternal.setNickname(AppUiUtils.getDisplayName(user));
            withGiftBytesInternal.setAge((int) ChatMessageUtilsKt.getCallInitiator(message).getAge());
            withGiftBytesInternal.setSex((int) message.getUser().getSex());
            withGiftBytesInternal.setShowAuthIcon(message.getUser().getIsHumanAuth());
            withGiftBytesInternal.setSpecs(shopGifts);
            withGiftBytesInternal.setIsMe(isMe);
            withGiftBytesInternal.setAvatarUrl(message.getUser().getAvatarUrl());
            final class AvatarClick extends Lambda implements Function1 {
                AvatarClick() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    View view = (View) arg;
                    Function2 handler = MessageController2.this.onUserClick;
                    if (handler != null) {
                        Context context = MessageController2.this.getContext();
                        handler.invoke(context, message.getUser());
                    }
                    return Unit.INSTANCE;
                }
            }
            withGiftBytesInternal.setOnAvatarClick(new AvatarClick());
            final class NicknameClick extends Lambda implements Function1 {
                NicknameClick() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    View view = (View) arg;
                    Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                    if (handler != null) {
                        handler.invoke(view, message);
                    }
                    return Unit.INSTANCE;
                }
            }
            withGiftBytesInternal.setOnNicknameClick(new NicknameClick());
            final class LongClick extends Lambda implements Function1 {
                LongClick() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    View view = (View) arg;
                    Function2 handler = MessageController2.this.onItemLongClick;
                    Boolean handled;
                    if (handler != null) {
                        handled = (Boolean) handler.invoke(view, message);
                    } else {
                        handled = null;
                    }
                    return handled;
                }
            }
            // The party bubble's auth-icon action is the long-press lambda. It forwards the view
            // and the message to onItemLongClick and returns that handler's Boolean, or null when
            // no handler is set.
            withGiftBytesInternal.setOnAuthIconClick(new LongClick());
            withGiftBytesInternal.setVip(isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
            withGiftBytesInternal.setGiftId(gift.getGiftId());
            // Linear search for the first spec whose gift id equals the message's, compared with
            // areEqual, so two null ids also match. With no match the name is null. For example,
            // specs with ids 3, 7, 7 and gift 7 pick the first 7.
            Iterator<GiftSpec> it = shopGifts.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((GiftSpec) next).getGiftId(), gift.getGiftId())) {
                    found = next;
                    break;
                }
            }
            GiftSpec spec = (GiftSpec) found;
            withGiftBytesInternal.setGiftName(spec != null ? spec.getName() : null);
            withGiftBytesInternal.setGiftCount((int) gift.getGiftNum());
            UserInfo giftReceiverInfo = gift.getGiftReceiverInfo();
            Intrinsics.checkNotNullExpressionValue(giftReceiverInfo, "gift.giftReceiverInfo");
            // setNickName takes the receiver's display name; setNickname above took the sender's.
            withGiftBytesInternal.setNickName(AppUiUtils.getDisplayName(giftReceiverInfo));
            // Gets the flag worked out at the top of this method; only this bubble reads it.
            withGiftBytesInternal.setCanShowSendButton(z);
            final class ReceiverClick extends Lambda implements Function0 {
                ReceiverClick() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    Function2<? super UserInfo, ? super Boolean, Unit> handler = MessageController2.this.onGiftReceiverClick;
                    if (handler != null) {
                        UserInfo receiverInfo = gift.getGiftReceiverInfo();
                        handler.invoke(receiverInfo, fromItems);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The dismiss action reports the gift's receiver, read from the gift when it fires,
            // together with fromItems.
            withGiftBytesInternal.setOnDismiss(new ReceiverClick());
            models.add(withGiftBytesInternal);
            // Party gifts stop here; the rest of the method handles one-to-one gifts only.
            return;
        }
        GiftMessageModel withGiftBytesInternal2 = new GiftMessageModel();
        withGiftBytesInternal2.setId(message.getMessageId());
        withGiftBytesInternal2.setSpecs(shopGifts);
        withGiftBytesInternal2.setMe(isMe);
        withGiftBytesInternal2.setAvatarUrl(message.getUser().getAvatarUrl());
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        withGiftBytesInternal2.setAvatarClickListener(new AvatarClick());
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        withGiftBytesInternal2.setNameClickListener(new NicknameClick());
        withGiftBytesInternal2.setVip(isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
        withGiftBytesInternal2.setGiftId(gift.getGiftId());
        withGiftBytesInternal2.setGiftCount((int) gift.getGiftNum());
        if (((int) message.getUser().getSex()) != 1) {
            z3 = false;
        }
        // Set from the sender's sex code: true only for 1.
        withGiftBytesInternal2.setSendGiftUserSexIsMan(z3);
        // The receiver name here comes from message.getReceiver(), whereas the party bubble uses
        // the gift's receiver info.
        UserInfo receiver = message.getReceiver();
        Intrinsics.checkNotNullExpressionValue(receiver, "message.receiver");
        withGiftBytesInternal2.setReceiveGiftUserName(AppUiUtils.getDisplayName(receiver));
        final class GiftClick extends Lambda implements Function0 {
            GiftClick() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Function2<? super ChatMessage, ? super Boolean, Unit> handler = MessageController2.this.onGiftClick;
                if (handler != null) {
                    Boolean boxed = fromItems;
                    handler.invoke(message, boxed);
                }
                return Unit.INSTANCE;
            }
        }
        // Tapping the gift sends the message and the boxed fromItems flag to onGiftClick.
        withGiftBytesInternal2.setClickListener(new GiftClick());
        final class ReceiveClick extends Lambda implements Function0 {
            ReceiveClick() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Function1<? super ChatMessage, Unit> handler = MessageController2.this.onGiftReceiveClick;
                if (handler != null) {
                    handler.invoke(message);
                }
                return Unit.INSTANCE;
            }
        }
        // The receive listener hands only the message to onGiftReceiveClick.
        withGiftBytesInternal2.setReceiveClickListener(new ReceiveClick());
        models.add(withGiftBytesInternal2);
    }

    /**
     * Hi bubble: the same title row, avatar, nickname and badge as the text bubble, with no link
     * or long-press action.
     */
    @Override
    public final void addHiItem(EpoxyController models, ChatMessage message) {
        String text;
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        TTUITextModel ttuiTextInternal = new TTUITextModel();
        ttuiTextInternal.setModelId(message.getMessageId());
        ttuiTextInternal.showUserTitle = showInfo;
        UserInfo user = message.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "message.user");
        String displayName = AppUiUtils.getDisplayName(user);
        ttuiTextInternal.nickname = displayName;
        int age = (int) ChatMessageUtilsKt.getCallInitiator(message).getAge();
        ttuiTextInternal.age = age;
        int sex = (int) message.getUser().getSex();
        ttuiTextInternal.sex = sex;
        boolean isHumanAuth = message.getUser().getIsHumanAuth();
        ttuiTextInternal.showAuthIcon = isHumanAuth;
        ttuiTextInternal.isMe = isMe;
        String avatarUrl = message.getUser().getAvatarUrl();
        ttuiTextInternal.avatarUrl = avatarUrl;
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        ttuiTextInternal.onAvatarClick = new AvatarClick();
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        ttuiTextInternal.onNicknameClick = new NicknameClick();
        ttuiTextInternal.vip = isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false;
        // hasHi is checked before hasHiBack, so content with both shows the hi text; content with
        // neither shows the literal "Hi".
        if (message.getContent().hasHi()) {
            text = message.getContent().getHi().getText();
        } else if (message.getContent().hasHiBack()) {
            text = message.getContent().getHiBack().getText();
        } else {
            text = "Hi";
        }
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        ttuiTextInternal.textMessage = text;
        models.add(ttuiTextInternal);
    }

    /**
     * Not final, unlike the other builders, so a subclass may replace the image bubble.
     */
    @Override
    public void addImageItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        ImageMessageModelImpl wrapBytesInternal = new ImageMessageModelImpl();
        wrapBytesInternal.withId(message.getMessageId());
        wrapBytesInternal.showTitle = showInfo;
        UserInfo user = message.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "message.user");
        String displayName = AppUiUtils.getDisplayName(user);
        wrapBytesInternal.nickname = displayName;
        int age = (int) ChatMessageUtilsKt.getCallInitiator(message).getAge();
        wrapBytesInternal.age = age;
        wrapBytesInternal.sex = (int) message.getUser().getSex();
        boolean isHumanAuth = message.getUser().getIsHumanAuth();
        wrapBytesInternal.showAuthIcon = isHumanAuth;
        wrapBytesInternal.isMe = isMe;
        String avatarUrl = message.getUser().getAvatarUrl();
        wrapBytesInternal.avatarUrl = avatarUrl;
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        wrapBytesInternal.onAvatarClick = new AvatarClick();
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        wrapBytesInternal.onNicknameClick = new NicknameClick();
        wrapBytesInternal.vip = isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false;
        // The bubble gets the thumbnail URL, not a full-size image, together with the stored size.
        String thumbnailUrl = message.getContent().getImage().getThumbnailUrl();
        wrapBytesInternal.imageUrl = thumbnailUrl;
        // Height and width are narrowed to int from the image content as they are stored.
        int height = (int) message.getContent().getImage().getHeight();
        wrapBytesInternal.imageHeight = height;
        int width = (int) message.getContent().getImage().getWidth();
        wrapBytesInternal.imageWidth = width;
        // The shared no-op listener is replaced at once: image taps go to onMessageClick (the party
        // list's onImageClick) with the message.
        DefaultViewListener in_ = DefaultViewListener.instance;
        wrapBytesInternal.onImageClick = in_;
        wrapBytesInternal.onImageClick = view -> {
            if (onMessageClick != null) onMessageClick.invoke(getContext(), message);
            return Unit.INSTANCE;
        };
        final class LongClick extends Lambda implements Function1 {
            LongClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onItemLongClick;
                Boolean handled;
                if (handler != null) {
                    handled = (Boolean) handler.invoke(view, message);
                } else {
                    handled = null;
                }
                return handled;
            }
        }
        // Long press on the image goes through the same null-or-Boolean rule as the other
        // long-press lambdas.
        wrapBytesInternal.onLongClick = new LongClick();
        models.add(wrapBytesInternal);
    }

    /**
     * Location bubble with description and map image. Its item click is cleared, so it reacts only
     * to avatar, nickname and long-press actions.
     */
    @Override
    public final void addLocationItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        LocationMessageModelImpl withBaseBytesInternal = new LocationMessageModelImpl();
        withBaseBytesInternal.withId(message.getMessageId());
        withBaseBytesInternal.setIsMe(isMe);
        withBaseBytesInternal.setAvatarUrl(message.getUser().getAvatarUrl());
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        withBaseBytesInternal.setOnAvatarClick(new AvatarClick());
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        withBaseBytesInternal.setOnNicknameClick(new NicknameClick());
        // Description and map image URL are taken as they are from the location content.
        withBaseBytesInternal.setDesc(message.getContent().getLocation().getDesc());
        withBaseBytesInternal.setMapImageUrl(message.getContent().getLocation().getMapImageUrl());
        withBaseBytesInternal.setVip(isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
        withBaseBytesInternal.clearOnItemClick();
        final class LongClick extends Lambda implements Function1 {
            LongClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onItemLongClick;
                Boolean handled;
                if (handler != null) {
                    handled = (Boolean) handler.invoke(view, message);
                } else {
                    handled = null;
                }
                return handled;
            }
        }
        withBaseBytesInternal.setOnLongClick(new LongClick());
        models.add(withBaseBytesInternal);
    }

    /**
     * Name card bubble. The bubble avatar is the sender's; the card avatar and description come
     * from the name card content.
     */
    @Override
    public final void addNameCardItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        TTUINameCardModel ttuiNameCardInternal = new TTUINameCardModel();
        ttuiNameCardInternal.withId(message.getMessageId());
        ttuiNameCardInternal.setAvatarUrl(message.getUser().getAvatarUrl());
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        ttuiNameCardInternal.setOnAvatarClick(new AvatarClick());
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        ttuiNameCardInternal.setOnNicknameClick(new NicknameClick());
        ttuiNameCardInternal.setDesc(message.getContent().getNameCard().getDesc());
        ttuiNameCardInternal.setCardAvatarUrl(message.getContent().getNameCard().getAvatarUrl());
        ttuiNameCardInternal.setVip(isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
        final class CardClick extends Lambda implements Function1 {
            CardClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                // Card taps give onUserInfoClick message.getUser(), the sender of the card
                // message; the card content's own data is not passed.
                Function1 handler = MessageController2.this.onUserInfoClick;
                if (handler != null) {
                    UserInfo user = message.getUser();
                    handler.invoke(user);
                }
                return Unit.INSTANCE;
            }
        }
        ttuiNameCardInternal.setOnCardClick(new CardClick());
        models.add(ttuiNameCardInternal);
    }

    /**
     * Question bubble, built like the answer bubble but from the question text, again without
     * title row fields.
     */
    @Override
    public final void addQuestionItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        TTUITextModel ttuiTextInternal = new TTUITextModel();
        ttuiTextInternal.setModelId(message.getMessageId());
        ttuiTextInternal.isMe = isMe;
        String avatarUrl = message.getUser().getAvatarUrl();
        ttuiTextInternal.avatarUrl = avatarUrl;
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        ttuiTextInternal.onAvatarClick = new AvatarClick();
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        ttuiTextInternal.onNicknameClick = new NicknameClick();
        ttuiTextInternal.vip = isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false;
        String text = message.getContent().getQuestion().getText();
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        ttuiTextInternal.textMessage = text;
        models.add(ttuiTextInternal);
    }

    /**
     * Text bubble: the title row, avatar, nickname tap, link taps, badge, text and long press, the
     * fullest of the text-style bubbles.
     */
    @Override
    public final void addTextItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        TTUITextModel ttuiTextInternal2 = new TTUITextModel();
        ttuiTextInternal2.setModelId(message.getMessageId());
        ttuiTextInternal2.showUserTitle = showInfo;
        UserInfo user = message.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "message.user");
        String displayName = AppUiUtils.getDisplayName(user);
        ttuiTextInternal2.nickname = displayName;
        int age = (int) ChatMessageUtilsKt.getCallInitiator(message).getAge();
        ttuiTextInternal2.age = age;
        int sex = (int) message.getUser().getSex();
        ttuiTextInternal2.sex = sex;
        boolean isHumanAuth = message.getUser().getIsHumanAuth();
        ttuiTextInternal2.showAuthIcon = isHumanAuth;
        ttuiTextInternal2.isMe = isMe;
        String avatarUrl = message.getUser().getAvatarUrl();
        ttuiTextInternal2.avatarUrl = avatarUrl;
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        ttuiTextInternal2.onAvatarClick = new AvatarClick();
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        ttuiTextInternal2.onNicknameClick = new NicknameClick();
        final class LinkClick extends Lambda implements Function1 {
            LinkClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                // Each link tap passes the link string on to onTextLinkClick, if one is set.
                String link = (String) arg;
                Function1<? super String, Unit> handler = MessageController2.this.onTextLinkClick;
                if (handler != null) {
                    handler.invoke(link);
                }
                return Unit.INSTANCE;
            }
        }
        ttuiTextInternal2.setOnLinkClick(new LinkClick());
        ttuiTextInternal2.vip = isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false;
        String text = message.getContent().getText().getText();
        // As with the other text bubbles, a null text throws here rather than being stored.
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        ttuiTextInternal2.textMessage = text;
        final class LongClick extends Lambda implements Function1 {
            LongClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onItemLongClick;
                Boolean handled;
                if (handler != null) {
                    handled = (Boolean) handler.invoke(view, message);
                } else {
                    handled = null;
                }
                return handled;
            }
        }
        ttuiTextInternal2.setOnLongClick(new LongClick());
        models.add(ttuiTextInternal2);
    }

    /**
     * Call record bubble. It picks the side the bubble sits on, then derives a status text from
     * the call's end status, duration, end reason, and who started or ended the call.
     */
    @Override
    public final void addCallItem(EpoxyController models, ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean showAsMe;
        // A reverse call is always drawn on the peer side; otherwise the side follows isMe.
        if (ChatMessageUtilsKt.isReverseCall(message)) {
            showAsMe = false;
        } else {
            showAsMe = message.getIsMe();
        }
        // The avatar and the avatar tap use this side's user, self or peer, rather than
        // message.getUser().
        UserInfo user = showAsMe ? ChatMessageUtilsKt.getSelfUser(message) : ChatMessageUtilsKt.getPeerUser(message);
        CallStatusEpoxyModel callStatusIneternal = new CallStatusEpoxyModel();
        callStatusIneternal.withId(message.getMessageId());
        callStatusIneternal.setIsMe(showAsMe);
        callStatusIneternal.setAvatarUrl(user.getAvatarUrl());
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    handler.invoke(MessageController2.this.getContext(), user);
                }
                return Unit.INSTANCE;
            }
        }
        callStatusIneternal.setOnAvatarClick(new AvatarClick());
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        callStatusIneternal.setOnNicknameClick(new NicknameClick());
        // The badge rule is keyed on showAsMe, so a reverse call you sent shows the peer's
        // userFilter result instead of isVip.
        callStatusIneternal.setVip(showAsMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
        ChatCT_Call call = message.getContent().getCall();
        String statusText;
        // An end status of CallStatus_Unknown means the call has not ended; that case is handled
        // in the last else.
        if (call.getEndStatus() != ChatCallStatus.CallStatus_Unknown) {
            ChatCallStatus endStatus = call.getEndStatus();
            // The prefix is empty when the self user ended the call and "对方" otherwise; only the
            // final status branch prepends it.
            String prefix = call.getEndUserId() == ChatMessageUtilsKt.getSelfUser(message).getUserId() ? "" : "对方";
            String endReason = call.getEndReason();
            // Any positive length wins over the end status. Minutes and seconds are zero-padded to
            // two digits with no hour field: 125 s gives "02:05", 3725 s gives "62:05".
            if (call.getTimeLength() > 0) {
                long minutes = call.getTimeLength() / 60;
                long seconds = call.getTimeLength() % 60;
                String duration = new StringBuilder().append(minutes < 10 ? "0" + minutes : String.valueOf(minutes)).append(':').append(seconds < 10 ? "0" + seconds : String.valueOf(seconds)).toString();
                // The video flag picks the label in front of the fixed text and the duration.
                statusText = (call.getIsVideo() ? "视频" : "语音") + "聊天时长 " + duration;
            } else if (endStatus == ChatCallStatus.CallStatus_Normal) {
                // A normal end with no duration shows "去电" when you started the call and "来电"
                // otherwise.
                statusText = Intrinsics.areEqual(ChatMessageUtilsKt.getCallInitiator(message), ChatMessageUtilsKt.getSelfUser(message)) ? "去电" : "来电";
            } else if (endStatus == ChatCallStatus.CallStatus_Busy) {
                statusText = Intrinsics.areEqual(ChatMessageUtilsKt.getCallInitiator(message), ChatMessageUtilsKt.getSelfUser(message)) ? "对方忙线未接听" : "未接来电";
            } else if (endStatus == ChatCallStatus.CallStatus_Timeout) {
                // Timeouts are told apart by exact endReason strings; any other reason, including
                // an empty one, falls back to the network error text.
                if (Intrinsics.areEqual(endReason, "REMOTE_ANSWER_TIMEOUT")) {
                    statusText = Intrinsics.areEqual(ChatMessageUtilsKt.getCallInitiator(message), ChatMessageUtilsKt.getSelfUser(message)) ? "对方超时未接听" : "未接来电";
                } else if (Intrinsics.areEqual(endReason, "ANSWER_TIMEOUT")) {
                    statusText = Intrinsics.areEqual(ChatMessageUtilsKt.getSelfUser(message), ChatMessageUtilsKt.getCallInitiator(message)) ? "对方超时未接听" : "超时未接听";
                } else {
                    statusText = getNetworkErrorMessage(message);
                }
            } else if (endStatus == ChatCallStatus.CallStatus_NetworkError) {
                statusText = getNetworkErrorMessage(message);
            } else {
                // Received and Refuse use string resources from the context, Arrears and Cancel
                // use fixed text, and any other status uses a third resource.
                String string;
                if (endStatus == ChatCallStatus.CallStatus_Received) {
                    string = getContext().getString(2131886262);
                } else if (endStatus == ChatCallStatus.CallStatus_Refuse) {
                    string = getContext().getString(2131886263);
                } else if (endStatus == ChatCallStatus.CallStatus_Arrears) {
                    string = "余额不足";
                } else if (endStatus == ChatCallStatus.CallStatus_Cancel) {
                    string = "已取消";
                } else {
                    string = getContext().getString(2131886264);
                }
                // For example, when the peer ended the call with Cancel, the prefix "对方" plus
                // "已取消" gives "对方已取消"; when you ended it, the text is just "已取消".
                statusText = prefix.concat(string);
            }
        } else {
            // A call that has not ended yet is only "in progress" when it is the ongoing one
            ChatMessage ongoing = CallService.pendingMessage;
            // Compared with CallService.pendingMessage by chat id and message id when the model is
            // built, so the text changes only when the list is rebuilt. A null pendingMessage
            // gives the error text.
            statusText = ongoing != null && ongoing.getChatId() == message.getChatId()
                         && message.getMessageId() == ongoing.getMessageId()
                         ? "通话中"
                         : getNetworkErrorMessage(message);
        }
        callStatusIneternal.setStatusText(statusText);
        // The video flag is set again here for the bubble's own icon, apart from the label text.
        callStatusIneternal.setIsVideo(call.getIsVideo());
        final class CallClick extends Lambda implements Function1 {
            CallClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                // Tapping the call record passes the view and the message to onItemClick.
                Function2 handler = MessageController2.this.onItemClick;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        callStatusIneternal.setOnCallClick(new CallClick());
        models.add(callStatusIneternal);
    }

    /**
     * Voice bubble. playingId marks the message that is playing, so the playing state is fixed
     * until the list is rebuilt.
     */
    @Override
    public final void addVoiceItem(EpoxyController models, ChatMessage message, String playingId) {
        Intrinsics.checkNotNullParameter(message, "message");
        boolean isMe = message.getIsMe();
        VoiceMessageModel voiceMessageIneternal2 = new VoiceMessageModel();
        voiceMessageIneternal2.withId(message.getMessageId());
        voiceMessageIneternal2.setShowTitle(showInfo);
        UserInfo user = message.getUser();
        Intrinsics.checkNotNullExpressionValue(user, "message.user");
        voiceMessageIneternal2.setNickname(AppUiUtils.getDisplayName(user));
        voiceMessageIneternal2.setAge((int) ChatMessageUtilsKt.getCallInitiator(message).getAge());
        voiceMessageIneternal2.setSex((int) message.getUser().getSex());
        voiceMessageIneternal2.setShowAuthIcon(message.getUser().getIsHumanAuth());
        voiceMessageIneternal2.setIsMe(isMe);
        voiceMessageIneternal2.setAvatarUrl(message.getUser().getAvatarUrl());
        final class AvatarClick extends Lambda implements Function1 {
            AvatarClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onUserClick;
                if (handler != null) {
                    Context context = MessageController2.this.getContext();
                    handler.invoke(context, message.getUser());
                }
                return Unit.INSTANCE;
            }
        }
        voiceMessageIneternal2.setOnAvatarClick(new AvatarClick());
        final class NicknameClick extends Lambda implements Function1 {
            NicknameClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2<? super View, ? super ChatMessage, Unit> handler = MessageController2.this.onMessageClick2;
                if (handler != null) {
                    handler.invoke(view, message);
                }
                return Unit.INSTANCE;
            }
        }
        voiceMessageIneternal2.setOnNicknameClick(new NicknameClick());
        voiceMessageIneternal2.setDuration((int) message.getContent().getVoice().getDuration());
        voiceMessageIneternal2.setVip(isMe ? isVip : userFilter != null ? ((Boolean) userFilter.invoke(ChatMessageUtilsKt.getPeerUser(message))).booleanValue() : false);
        // The URL is taken from the params toVoiceMessageParams derives from the message.
        voiceMessageIneternal2.setVoiceUrl(ChatMessageUtilsKt.toVoiceMessageParams(message).getUrl());
        // Playing only when playingId equals the message id as a decimal string, for example id 42
        // with "42"; a null playingId gives false.
        voiceMessageIneternal2.setPlaying(Intrinsics.areEqual(playingId, String.valueOf(message.getMessageId())));
        final class VoiceClick extends Lambda implements Function1 {
            VoiceClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                // A voice tap hands only the message to onResendClick.
                Function1 handler = MessageController2.this.onResendClick;
                if (handler != null) {
                    handler.invoke(message);
                }
                return Unit.INSTANCE;
            }
        }
        voiceMessageIneternal2.setOnVoiceClick(new VoiceClick());
        final class LongClick extends Lambda implements Function1 {
            LongClick() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                View view = (View) arg;
                Function2 handler = MessageController2.this.onItemLongClick;
                Boolean handled;
                if (handler != null) {
                    handled = (Boolean) handler.invoke(view, message);
                } else {
                    handled = null;
                }
                return handled;
            }
        }
        voiceMessageIneternal2.setOnLongClick(new LongClick());
        models.add(voiceMessageIneternal2);
    }

    /**
     * Adds straight to getController(), as addMessage does, and always adds exactly one model: a
     * user card when the card has content, otherwise an empty placeholder.
     */
    public void addInfoCardModel(ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ModelCollector controller = getController();
        ChatCT_InfoCard infoCard = message.getContent().getInfoCard();
        // Content means a non-empty info, image or tag list, or a non-blank location or astrology
        // string. For example, empty lists with location "  " and astrology "" count as empty.
        boolean hasContent = !infoCard.getInfoListList().isEmpty() || !kotlin.text.StringsKt.isBlank(infoCard.getLocation()) || !infoCard.getImageListList().isEmpty() || !infoCard.getTagListList().isEmpty() || !kotlin.text.StringsKt.isBlank(infoCard.getAstrology());
        if (hasContent) {
            UserCardModelImpl uSIneternal = new UserCardModelImpl();
            uSIneternal.withId(message.getMessageId());
            uSIneternal.setInfoItems(infoCard.getInfoListList());
            uSIneternal.setLocation(infoCard.getLocation());
            uSIneternal.setImgs(infoCard.getImageListList());
            uSIneternal.setTags(infoCard.getTagListList());
            uSIneternal.setAstrology(infoCard.getAstrology());
            final class CardClick extends Lambda implements Function0 {
                CardClick() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    // The card tap reads onInfoCardClick when it fires and passes the current
                    // context and the message.
                    Function2 handler = MessageController2.this.onInfoCardClick;
                    if (handler != null) {
                        handler.invoke(MessageController2.this.getContext(), message);
                    }
                    return Unit.INSTANCE;
                }
            }
            uSIneternal.setOnCardClick(new CardClick());
            controller.add(uSIneternal);
        } else {
            EmptyMessageModelImpl mIneternal = new EmptyMessageModelImpl();
            mIneternal.withId(message.getMessageId());
            String valueOf = String.valueOf(message.getMessageId());
            mIneternal.messageId = valueOf;
            controller.add(mIneternal);
        }
    }

    /**
     * Shared by the timeout, network error and not-ongoing call cases. It returns the first text
     * when the self user started the call, and "对方网络异常" otherwise.
     */
    public static String getNetworkErrorMessage(ChatMessage chatMessage) {
        return Intrinsics.areEqual(ChatMessageUtilsKt.getCallInitiator(chatMessage), ChatMessageUtilsKt.getSelfUser(chatMessage))
                ? "网络异常，请重试"
                : "对方网络异常";
    }
}
