/*
 * Turns chat messages into Epoxy models for a chat list. setup stores the controller, render
 * context, Android context, user filter and message-id provider that later calls rely on.
 * insertTimeSeparators returns a copy of a message list with synthetic time messages added, and
 * addMessage skips empty, hidden and unsupported messages and routes the rest by type to one
 * add*Item method, which builds one model and adds it to a controller. Each model gets click
 * actions that hold this renderer and read its public callback fields only when a click happens,
 * so clearCallbacks disables them without rebuilding.
 */
package chat.ui;
import cn.jalvatra.android.R;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import app.chat.voice.AskGiftMessageModel;
import app.chat.voice.GiftMessageModel;
import app.chat.voice.HiMessageModelBuilder;
import app.chat.voice.ImageMessageModelBuilder;
import app.chat.voice.LocationMessageModelBuilder;
import app.chat.voice.NameCardMessageModelGenerated;
import app.chat.voice.SendByCurrentUserModel_;
import app.chat.voice.SystemMessageModelGenerated;
import app.chat.voice.TextMessageModelGenerated;
import app.chat.voice.TimeSliceMessageModelGenerated;
import app.chat.voice.VoiceCallMessageEpoxyModel;
import app.message.ChatMessageUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;
import com.google.gson.internal.g_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pb.chat.ChatCT_RequestGift;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public class ChatMessageRenderer implements MessageRenderer {
    /**
     * Set by setup; addMessage adds to it through getController, while the add*Item methods use
     * whichever controller is passed to them.
     */
    public EpoxyController controller;
    /**
     * Set by setup and read on every addMessage call for the current user's VIP state and the id
     * of the voice message now playing; if it is still null, addMessage throws.
     */
    public RenderContext renderContext;
    public Context context;
    /**
     * Decides the VIP badge for messages from other users, applied to the peer user; when null,
     * those messages are shown as non-VIP.
     */
    public Function1<? super UserInfo, Boolean> userFilter;
    public Function1<? super ChatMessage, Integer> messageIdProvider;
    /**
     * Cached copy of renderContext.isVip(), refreshed at the start of every addMessage call and
     * used for the badge on the current user's own messages.
     */
    public boolean isVip;
    /**
     * Click callbacks, each of which may be null. The click action classes read these fields only
     * when a click happens, so assigning them after items are built still takes effect.
     */
    public Function2<? super Context, ? super ChatMessage, Unit> onMessageClick;
    public Function2<? super Context, ? super UserInfo, Unit> onUserClick;
    public Function1<? super ChatMessage, Unit> onResendClick;
    public Function2<? super View, ? super ChatMessage, Unit> onItemClick;
    public Function1<? super ChatCT_RequestGift, Unit> onRequestGiftClick;
    public Function1<? super UserInfo, Unit> onUserInfoClick;
    public Function2<? super View, ? super ChatMessage, Boolean> onItemLongClick;

    /**
     * Adds a time-slice model for a CMT_Time message. The send time serves as both the model id
     * and the displayed time, because the time messages built by insertTimeSeparators never set a
     * message id.
     */
    public static void addTimeItem(EpoxyController controller, ChatMessage message) {
        TimeSliceMessageModelGenerated model = new TimeSliceMessageModelGenerated();
        model.id(message.getSendTime());
        model.setTime(message.getSendTime());
        controller.add(model);
    }

    /**
     * Ignores the new data; nothing in this renderer depends on it.
     */
    @Override
    public final void onDataChanged(List data) {
        // do nothing
    }

    /**
     * @return is the message added
     */
    @Override
    public boolean addMessage(ChatMessage message) {
        // Refresh the cached VIP flag first: every add*Item method except addTimeItem reads it for
        // the current user's own messages.
        isVip = renderContext.isVip();
        EpoxyController controller = getController();
        // A message without content produces no item and reports false, as does a hidden one
        // below.
        if (!message.hasContent()) {
            return false;
        }
        if (message.getIsHide()) {
            return false;
        }
        // A revoked message is shown as a system line instead of its content, whatever its type:
        // the current user's own revoke uses a fixed hint, another user's revoke formats
        // revoke_hint with that user's nickname.
        if (message.getIsRevoke()) {
            String content;
            if (message.getIsMe()) {
                content = getContext().getString(R.string.revoke_hint_me);
            } else {
                content = getContext().getString(
                        R.string.revoke_hint,
                        message.getUser().getNickname());
            }
            SystemMessageModelGenerated model = new SystemMessageModelGenerated();
            model.id(message.getMessageId());
            model.contentText = content;
            controller.add(model);
            return true;
        }
        // A null type falls through to the warning and false, the same as a type that has no case.
        ChatMessageType type = message.getType();
        if (type != null) {
            switch (type) {
                case CMT_Text:
                    addTextItem(controller, message);
                    return true;
                case CMT_Image:
                    addImageItem(controller, message);
                    return true;
                case CMT_Location:
                    addLocationItem(controller, message);
                    return true;
                case CMT_Gift:
                    addGiftItem(controller, message);
                    return true;
                case CMT_RequestGift:
                    addRequestGiftItem(controller, message);
                    return true;
                case CMT_Voice:
                    addVoiceItem(controller, message, renderContext.getPlayingVoiceId());
                    return true;
                // Greetings and greeting replies share one model; addHiItem picks whichever text
                // the content holds.
                case CMT_Hi:
                case CMT_HiBack:
                    addHiItem(controller, message);
                    return true;
                case CMT_Question:
                    addQuestionItem(controller, message);
                    return true;
                case CMT_Answer:
                    addAnswerItem(controller, message);
                    return true;
                case CMT_NameCard:
                    addNameCardItem(controller, message);
                    return true;
                case CMT_Call:
                    addCallItem(controller, message);
                    return true;
                // A system message flagged hide in its content adds no model yet still returns
                // true, whereas a message hidden through getIsHide returns false.
                case CMT_System:
                    if (!message.getContent().getSystem().getHide()) {
                        SystemMessageModelGenerated model = new SystemMessageModelGenerated();
                        model.id(message.getMessageId());
                        String text = message.getContent().getSystem().getText();
                        model.contentText = text;
                        controller.add(model);
                    }
                    return true;
                // Separator messages made by insertTimeSeparators land here.
                case CMT_Time:
                    addTimeItem(controller, message);
                    return true;
                default:
                    break;
            }
        }
        // The warning is only logged while the g_2.e flag is set; either way the message is
        // reported as not added.
        if (g_2.e) {
            Log.w(
                    "IM/UI",
                    "Unknown type msg item: " + message.getType() + " "
                            + ChatMessageUtilsKt.getMessageSummary(message));
        }
        return false;
    }

    /**
     * Returns a new list with a CMT_Time message placed before each visible message whose send
     * time is more than 120 (two minutes in seconds) after the previous visible one, or after 0
     * for the first. For send times 1000, 1050, 1300: index 2 gets one (250 > 120), index 1 does
     * not (50), index 0 does (1000 > 120), giving T1000, 1000, 1050, T1300, 1300. Hidden messages
     * never get a separator and are skipped as neighbours.
     */
    @Override
    public final List<ChatMessage> insertTimeSeparators(List<ChatMessage> data) {
        // An empty input is returned as is, not copied.
        if (data.isEmpty()) {
            return data;
        }
        // Copies into a fresh ArrayList so separators can be inserted without changing the
        // caller's list; the loop keeps reading from data.
        ChatMessage[] messages = data.toArray(new ChatMessage[0]);
        ArrayList<ChatMessage> list = CollectionsKt.arrayListOf(Arrays.copyOf(messages, messages.length));
        // Walks backwards so that inserting at i only shifts entries at index i and above in list;
        // every later step uses a smaller index, where list and data still line up.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!data.get(i).getIsHide()) {
                long curSendTime = data.get(i).getSendTime();
                // nearest earlier message that is not hidden
                ChatMessage prev = null;
                for (int j = i - 1; j >= 0 && j < data.size(); j--) {
                    if (!data.get(j).getIsHide()) {
                        prev = data.get(j);
                        break;
                    }
                }
                // With no earlier visible message the gap is measured from 0, so the first visible
                // message gets a separator whenever its send time exceeds 120.
                long prevSendTime = prev != null ? prev.getSendTime() : 0L;
                if (curSendTime - prevSendTime > TimeUnit.MINUTES.toSeconds(2)) {
                    // The separator carries only the type and send time; its message id stays
                    // unset, which is why addTimeItem keys it by send time.
                    ChatMessage.Builder builder = ChatMessage.newBuilder();
                    builder.setType(ChatMessageType.CMT_Time);
                    builder.setSendTime(curSendTime);
                    list.add(i, builder.build());
                }
            }
        }
        return list;
    }

    /**
     * Stores the collaborators for later calls; it has to run before addMessage, which
     * dereferences renderContext. Calling it again replaces all five values.
     */
    @Override
    public final void setup(
            EpoxyController controller,
            RenderContext renderContext,
            Context context,
            Function1<? super UserInfo, Boolean> userFilter,
            Function1<? super ChatMessage, Integer> messageIdProvider) {
        this.controller = controller;
        this.renderContext = renderContext;
        this.context = context;
        this.userFilter = userFilter;
        this.messageIdProvider = messageIdProvider;
    }

    /**
     * Nulls every click callback. Click actions already attached to models stay attached but then
     * do nothing: the plain ones return Unit and the long-press ones return null.
     */
    public void clearCallbacks() {
        onMessageClick = null;
        onUserClick = null;
        onResendClick = null;
        onItemClick = null;
        onRequestGiftClick = null;
        onUserInfoClick = null;
        onItemLongClick = null;
    }

    /**
     * Builds a text bubble showing the answer text of a CMT_Answer message, with the sender's
     * avatar and an avatar click that goes to onUserClick.
     */
    public void addAnswerItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        TextMessageModelGenerated model = new TextMessageModelGenerated();
        model.id(message.getMessageId());
        model.sentByCurrentUser = isMe;
        String avatarUrl = message.getUser().getAvatarUrl();
        model.imageUrl = avatarUrl;
        // VIP badge: own messages use the cached isVip; others ask userFilter about the user from
        // ChatMessageUtilsKt.getPeerUser and fall back to false when no filter is set. Each
        // add*Item method except addTimeItem repeats this rule.
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.vip = vip;
        AnswerAvatarClick clickAction = new AnswerAvatarClick(message, this);
        model.clickAction = clickAction;
        String answer = message.getContent().getAnswer().getAnswer();
        model.textMessage = answer;
        controller.add(model);
    }

    /**
     * Builds a gift-request bubble from the requestGift content: gift id, count from getGiftNum,
     * and description. Its agree action only reaches onRequestGiftClick when the request came from
     * another user.
     */
    public void addRequestGiftItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        AskGiftMessageModel model = new AskGiftMessageModel();
        model.id(message.getMessageId());
        model.setImage(message.getUser().getAvatarUrl());
        model.setSentByCurrentUser(isMe);
        model.setGiftId(message.getContent().getRequestGift().getGiftId());
        model.setCount(message.getContent().getRequestGift().getGiftNum());
        model.setDesc(message.getContent().getRequestGift().getDesc());
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.setVip(vip);
        model.setClickAction(new RequestGiftAvatarClick(message, this));
        model.setAgreeAction(new RequestGiftClick(message, this));
        controller.add(model);
    }

    /**
     * Builds a gift bubble; the gift content's desc field supplies the displayed gift name.
     */
    public void addGiftItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        GiftMessageModel model = new GiftMessageModel();
        model.id(message.getMessageId());
        model.setSentByCurrentUser(isMe);
        model.setImage(message.getUser().getAvatarUrl());
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.setVip(vip);
        model.setClickAction(new GiftAvatarClick(message, this));
        model.setGiftId(message.getContent().getGift().getGiftId());
        model.setGiftName(message.getContent().getGift().getDesc());
        controller.add(model);
    }

    public void addHiItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        HiMessageModelBuilder model = new HiMessageModelBuilder();
        model.id(message.getMessageId());
        model.setIsSendByCurrentUser(isMe);
        model.setImageUrl(message.getUser().getAvatarUrl());
        model.setUserNickname(message.getUser().getNickname());
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.setVip(vip);
        model.setOnAvatarClick(new HiAvatarClick(message, this));
        // Text comes from the hi content if present, else from the hiBack content, else the
        // literal Hi.
        model.setTextMessage(
                message.getContent().hasHi()
                        ? message.getContent().getHi().getText()
                        : message.getContent().hasHiBack()
                                ? message.getContent().getHiBack().getText()
                                : "Hi");
        controller.add(model);
    }

    /**
     * Builds an image bubble from the thumbnail URL and the image width and height, cast to int
     * for the model. Tapping the image sends the sender to onUserClick, like an avatar tap, and a
     * long press goes to onItemLongClick.
     */
    public void addImageItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        ImageMessageModelBuilder model = new ImageMessageModelBuilder();
        model.id(message.getMessageId());
        model.setIsSendByCurrentUser(isMe);
        model.setImage(message.getUser().getAvatarUrl());
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.setVip(vip);
        model.setMessage(message.getContent().getImage().getThumbnailUrl());
        model.setImgHeight((int) message.getContent().getImage().getHeight());
        model.setImgWidth((int) message.getContent().getImage().getWidth());
        model.setNoOpImageClick();
        model.setOnImageLongClick(new ImageLongClick(message, this));
        model.setOnImageClick(new ImageAvatarClick(message, this));
        controller.add(model);
    }

    /**
     * Builds a location bubble with the description and map image URL; a tap sends the sender to
     * onUserClick and a long press goes to onItemLongClick.
     */
    public void addLocationItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        LocationMessageModelBuilder model = new LocationMessageModelBuilder();
        model.id(message.getMessageId());
        model.setIsSendByCurrentUser(isMe);
        model.setImage(message.getUser().getAvatarUrl());
        model.setDesc(message.getContent().getLocation().getDesc());
        model.setDetailImageUrl(message.getContent().getLocation().getMapImageUrl());
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.setVip(vip);
        model.setOnImageClick(new LocationAvatarClick(message, this));
        model.setOnLongClick(new LocationLongClick(message, this));
        model.setNoOpClick();
        controller.add(model);
    }

    /**
     * Builds a name-card bubble. The card's avatar and description come from the nameCard content
     * while the small avatar is the sender's; tapping the card passes the sender, not the user on
     * the card, to onUserInfoClick.
     */
    public void addNameCardItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        NameCardMessageModelGenerated model = new NameCardMessageModelGenerated();
        model.id(message.getMessageId());
        model.setUserImage(message.getUser().getAvatarUrl());
        model.setUserDesc(message.getContent().getNameCard().getDesc());
        model.setMessageImage(message.getContent().getNameCard().getAvatarUrl());
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.setVip(vip);
        model.setOnAvatarClick(new NameCardAvatarClick(message, this));
        model.setOnItemClick(new NameCardClick(message, this));
        controller.add(model);
    }

    /**
     * Same text bubble as addAnswerItem, filled from the question content's text.
     */
    public void addQuestionItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        TextMessageModelGenerated model = new TextMessageModelGenerated();
        model.id(message.getMessageId());
        model.sentByCurrentUser = isMe;
        String avatarUrl = message.getUser().getAvatarUrl();
        model.imageUrl = avatarUrl;
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.vip = vip;
        QuestionAvatarClick clickAction = new QuestionAvatarClick(message, this);
        model.clickAction = clickAction;
        String text = message.getContent().getQuestion().getText();
        model.textMessage = text;
        controller.add(model);
    }

    /**
     * Plain text bubble; besides the avatar click it wires a long press to onItemLongClick.
     */
    public void addTextItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        TextMessageModelGenerated model = new TextMessageModelGenerated();
        model.id(message.getMessageId());
        model.sentByCurrentUser = isMe;
        String avatarUrl = message.getUser().getAvatarUrl();
        model.imageUrl = avatarUrl;
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.vip = vip;
        model.setOnLongClick(new TextLongClick(message, this));
        TextAvatarClick clickAction = new TextAvatarClick(message, this);
        model.clickAction = clickAction;
        String text = message.getContent().getText().getText();
        model.textMessage = text;
        controller.add(model);
    }

    /**
     * Builds a call record showing the call status. The title depends on getIsVideo: video_call
     * for video calls, voice_call otherwise, resolved through the stored context.
     */
    public void addCallItem(EpoxyController controller, ChatMessage message) {
        boolean isMe = message.getIsMe();
        VoiceCallMessageEpoxyModel model = new VoiceCallMessageEpoxyModel();
        model.id(message.getMessageId());
        model.setSendByCurrentUser(isMe);
        model.setUserImage(message.getUser().getAvatarUrl());
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.setVip(vip);
        model.setStatus(message.getContent().getCall().getStatus());
        int titleRes = message.getContent().getCall().getIsVideo() ? R.string.video_call : R.string.voice_call;
        model.setTitleStr(getContext().getString(titleRes));
        model.setOnAvatarClick(new CallAvatarClick(message, this));
        model.setOnMessageClick(new CallClick(message, this));
        controller.add(model);
    }

    /**
     * Builds a voice bubble with the duration cast to int and the parameters from
     * ChatMessageUtilsKt.toVoiceMessageParams. Tapping the bubble goes to onResendClick, not to
     * playback.
     */
    public void addVoiceItem(EpoxyController controller, ChatMessage message, String playingVoiceId) {
        boolean isMe = message.getIsMe();
        SendByCurrentUserModel_ model = new SendByCurrentUserModel_();
        model.id(message.getMessageId());
        model.isSendByCurrentUser(isMe);
        model.userImage(message.getUser().getAvatarUrl());
        model.duration((int) message.getContent().getVoice().getDuration());
        boolean vip;
        if (isMe) {
            vip = isVip;
        } else {
            Function1<? super UserInfo, Boolean> filter = userFilter;
            vip = filter != null ? filter.invoke(ChatMessageUtilsKt.getPeerUser(message)).booleanValue() : false;
        }
        model.vip(vip);
        model.onAvatarClick(new VoiceAvatarClick(message, this));
        model.onLongClick(new VoiceLongClick(message, this));
        model.voiceParams(ChatMessageUtilsKt.toVoiceMessageParams(message).build());
        // Marks the bubble as playing when playingVoiceId equals the message id written in
        // decimal, for example id 42 and "42"; a null playingVoiceId never matches.
        model.isPlaying(Objects.equals(playingVoiceId, String.valueOf(message.getMessageId())));
        model.onMessageClick(new VoiceResendClick(message, this));
        controller.add(model);
    }

    public final Context getContext() {
        return context;
    }

    public final EpoxyController getController() {
        return controller;
    }
}
