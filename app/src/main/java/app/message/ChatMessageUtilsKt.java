/*
 * Reads chat messages, and call messages in particular, from the signed-in user's point of view,
 * and turns messages into short display text. Self and peer are chosen by comparing the message's
 * user id with the id from LoginManager, which is 0 when it returns null. Before that comparison,
 * the code requires the shared AppContainer.misc config to be initialized. Most call accessors
 * first pass requireValidCall, so a message that is not a call with a known status makes them
 * throw IllegalStateException. Price and fee helpers build on these: the price comes from the
 * peer's settings for voice or video, and the fee also depends on who started the call, the self
 * user's sex and own price, and whether the call came from matching.
 */
package app.message;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;
import cn.jalvatra.android.R;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.Utils;
import com.google.protobuf.GeneratedMessageLite;

import app.AppContainer;

import im.config.ImMiscConfig;
import im.config.ImUserService;

import app.login.LoginManager;
import app.voice.VoiceIndex;

import pb.chat.ChatCT_Call;
import pb.chat.ChatCT_CallResponse;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;

public final class ChatMessageUtilsKt {
  /**
   * Optional process-wide hook for describeMessage. It is consulted only after the empty and
   * revoked checks; a non-null result is returned as is, and a null result falls through to the
   * built-in labels.
   */
  public static Function2<? super Context, ? super ChatMessage, String> labelProvider;

  /**
   * Guard shared by the call accessors: throws IllegalStateException("invalid call status")
   * whenever isValidCallMessage is false.
   */
  public static final void requireValidCall(final ChatMessage $this$requireValidCall) {
    Intrinsics.checkNotNullParameter($this$requireValidCall, "<this>");
    if (!isValidCallMessage($this$requireValidCall)) {
      throw new IllegalStateException("invalid call status".toString());
    }
  }

  /**
   * Returns an empty string when the message has no content. Call and call-response types get a
   * bracketed tag with the status; every other type uses describeMessage with the application
   * context from Utils.getApp(). The call branch does not validate, so a call message without call
   * content prints the payload's default values.
   */
  public static final String getMessageSummary(final ChatMessage $this$messageSummary) {
    Intrinsics.checkNotNullParameter($this$messageSummary, "<this>");
    if (!$this$messageSummary.hasContent()) return "";
    final ChatMessageType type = $this$messageSummary.getType();

    if (type == ChatMessageType.CMT_Call) {
      final ChatCT_Call call = ($this$messageSummary.getContent()).getCall();
      return "[CALL] " + call.getStatus() + " " + call.getRoomId();
    } else if (type == ChatMessageType.CMT_CallResponse) {
      final ChatCT_CallResponse callRespMsg = ($this$messageSummary.getContent()).getCallResponse();
      return "[CALL Response] " + callRespMsg.getStatus() + " " + callRespMsg.getStatus();
    } else {
      final Application app = Utils.getApp();
      Intrinsics.checkNotNullExpressionValue(app, "getApp()");
      return describeMessage(app, $this$messageSummary);
    }
  }

  /**
   * Throws for non-call messages. The price is always the peer's price, and noSelfPrice tests the
   * self user's own price for the same kind of call (voice or video). Matched calls take the
   * config fee instead; all other calls follow the rule on the final return.
   */
  public static final long getCallFee(final ChatMessage $this$callFee) {
    Intrinsics.checkNotNullParameter($this$callFee, "<this>");
    requireValidCall($this$callFee);
    final boolean callFromMe =
      Intrinsics.areEqual(getSelfUser($this$callFee), getCallInitiator($this$callFee));
    final long callPrice = getCallPrice($this$callFee);
    final boolean noPrice = callPrice <= 0;
    final boolean noSelfPrice = getCallPriceFor(getSelfUser($this$callFee), isVideoCall($this$callFee)) <= 0;
    final boolean amIMale = isMale(getSelfUser($this$callFee));
    // Matched calls take their fee from the misc config instead of the user prices.
    if (Intrinsics.areEqual($this$callFee.getContent().getCall().getSource(), "match")) {
      requireValidCall($this$callFee);
      final int flag = ImUserService.DEFAULT;
      final ImMiscConfig imMiscConfig = AppContainer.misc;


      // AppContainer.misc must be set before any of these helpers run; if it is not, a Kotlin
      // UninitializedPropertyAccessException naming "misc" is thrown.
      if (imMiscConfig == null) {
        Intrinsics.throwUninitializedPropertyAccessException("misc");
        throw null;
      } else {
        // The config fee depends only on whether the call is video and is widened from int to long
        // on return. Only a male self user is charged it; a self user of any other sex code,
        // including unset, gets 0.
        final int fee = imMiscConfig.userService.notifyPending(isVideoCall($this$callFee));
        if (isMale(getSelfUser($this$callFee))) {
          return fee;
        } else {
          return 0L;
        }
      }
    } else {
      // Traced cases: a male receiver whose own price is 0, with a peer price of 30, gets 30. The
      // caller, with a peer price of 50, gets 50. A female receiver gets 0. A male receiver who
      // has his own positive price also gets 0.
      return !callFromMe && amIMale && noSelfPrice && !noPrice ? getCallPrice($this$callFee) : (callFromMe && !noPrice ? getCallPrice($this$callFee) : 0L);
    }
  }

  /**
   * Because of the validation, the result is never CallStatus_Unknown or UNRECOGNIZED.
   */
  public static final ChatCallStatus getCallStatus(final ChatMessage $this$callStatus) {
    Intrinsics.checkNotNullParameter($this$callStatus, "<this>");
    requireValidCall($this$callStatus);
    final ChatCT_Call call = ($this$callStatus.getContent()).getCall();
    final ChatCallStatus status = call.getStatus();
    Intrinsics.checkNotNullExpressionValue(status, "content.call.status");
    return status;
  }

  /**
   * If the message's user id equals the logged-in id, the user field is self; otherwise the
   * receiver field is. For example, with login id 42, user id 42 gives getUser() and user id 7
   * gives getReceiver(). With no login, the comparison uses 0.
   */
  public static final UserInfo getSelfUser(final ChatMessage $this$selfUser) {
    Intrinsics.checkNotNullParameter($this$selfUser, "<this>");
    final long messageUserId = $this$selfUser.getUser().getUserId();
    final ImMiscConfig imMiscConfig = AppContainer.misc;

    if (imMiscConfig == null) {
      Intrinsics.throwUninitializedPropertyAccessException("misc");
      throw null;
    } else {
      imMiscConfig.userService.info();
      boolean sender = false;
      final Long accUserId = LoginManager.getUserId();
      final long currentUserId = accUserId != null ? accUserId.longValue() : 0L;
      if (messageUserId == currentUserId) sender = true;
      return sender ? $this$selfUser.getUser() : $this$selfUser.getReceiver();
    }
  }

  /**
   * Picks the remote side from the message's isMe flag rather than from the logged-in id that
   * getPeerUser uses.
   */
  public static final String getRemoteAvatarUrl(final ChatMessage $this$remoteAvatarUrl) {
    Intrinsics.checkNotNullParameter($this$remoteAvatarUrl, "<this>");
    final UserInfo remote = $this$remoteAvatarUrl.getIsMe() ? $this$remoteAvatarUrl.getReceiver() : $this$remoteAvatarUrl.getUser();
    String avatarUrl = remote.getAvatarUrl();
    Intrinsics.checkNotNullExpressionValue(avatarUrl, "remote.avatarUrl");
    return avatarUrl;
  }

  /**
   * Uses the price set by the other party (getPeerUser), for voice or video according to the call.
   */
  public static final long getCallPrice(final ChatMessage $this$callPrice) {
    Intrinsics.checkNotNullParameter($this$callPrice, "<this>");
    requireValidCall($this$callPrice);
    final UserInfo otherSide = getPeerUser($this$callPrice);
    return getCallPriceFor(otherSide, isVideoCall($this$callPrice));
  }

  /**
   * Reads realVideoPrice when video is true, otherwise realVoicePrice, from the user's settings.
   */
  public static final long getCallPriceFor(final UserInfo $this$callPriceFor, final boolean video) {

    return video ? ($this$callPriceFor.getSettings()).getRealVideoPrice() : ($this$callPriceFor.getSettings().getRealVoicePrice());
  }

  /**
   * Mirrors getSelfUser with the same id comparison, so for one message the two always return
   * opposite fields.
   */
  public static final UserInfo getPeerUser(final ChatMessage $this$peerUser) {
    Intrinsics.checkNotNullParameter($this$peerUser, "<this>");
    final long senderUserId = $this$peerUser.getUser().getUserId();
    final ImMiscConfig imMiscConfig = AppContainer.misc;
    boolean fromMe = false;
    if (imMiscConfig == null) {
      Intrinsics.throwUninitializedPropertyAccessException("misc");
      throw null;
    } else {
      imMiscConfig.userService.info();
      final Long accUserId = LoginManager.getUserId();
      final long currentUserId = accUserId != null ? accUserId.longValue() : 0L;
      if (senderUserId == currentUserId) fromMe = true;

      return fromMe ? $this$peerUser.getReceiver() : $this$peerUser.getUser();
    }
  }

  /** The user who sent the message (its user field), whoever is logged in. */
  public static final UserInfo sender(final ChatMessage message) {
    Intrinsics.checkNotNullParameter(message, "<this>");
    return message.getUser();
  }

  /**
   * For non-call messages, this returns the sender. For call messages, the reverse flag makes the
   * peer the initiator, and otherwise the sender is. getCallFee compares this with getSelfUser to
   * decide whether the call came from the self user.
   */
  public static final UserInfo getCallInitiator(final ChatMessage $this$callInitiator) {
    Intrinsics.checkNotNullParameter($this$callInitiator, "<this>");
    if (($this$callInitiator.getType() != ChatMessageType.CMT_Call)) {
      final UserInfo user = $this$callInitiator.getUser();
      Intrinsics.checkNotNullExpressionValue(user, "{\n      user\n    }");
      return user;
    } else {
      final UserInfo initiator = isReverseCall($this$callInitiator) ? getPeerUser($this$callInitiator) : $this$callInitiator.getUser();
      Intrinsics.checkNotNullExpressionValue(initiator, "{\n      if (isReverseCal\u2026       user\n      }\n    }");
      return initiator;
    }
  }

  public static final boolean isAutoEnter(final ChatMessage $this$isAutoEnter) {
    Intrinsics.checkNotNullParameter($this$isAutoEnter, "<this>");
    requireValidCall($this$isAutoEnter);
    return ($this$isAutoEnter.getContent()).getCall().getAutoEnter();
  }

  /**
   * Only flag1 equal to exactly 1 marks a reversed call; 0 or any other value does not.
   */
  public static final boolean isReverseCall(final ChatMessage $this$isReverseCall) {
    Intrinsics.checkNotNullParameter($this$isReverseCall, "<this>");
    requireValidCall($this$isReverseCall);
    return (($this$isReverseCall.getContent()).getCall().getFlag1() == 1L);
  }

  /**
   * The type, content presence and call presence are checked before getCall() is read, so a
   * message of another type or without a call payload is rejected rather than read as defaults.
   * The status must also be something other than Unknown or UNRECOGNIZED.
   */
  public static final boolean isValidCallMessage(final ChatMessage $this$isValidCallMessage) {
    Intrinsics.checkNotNullParameter($this$isValidCallMessage, "<this>");
    if ($this$isValidCallMessage.getType() == ChatMessageType.CMT_Call && $this$isValidCallMessage.hasContent() && ($this$isValidCallMessage.getContent()).hasCall()) {
      final ChatCT_Call call = ($this$isValidCallMessage.getContent()).getCall();
      Intrinsics.checkNotNullExpressionValue(call, "content.call");
      return (!(call.getStatus() == ChatCallStatus.CallStatus_Unknown || call.getStatus() == ChatCallStatus.UNRECOGNIZED));
    } else {
      return false;
    }
  }

  public static final boolean isVideoCall(final ChatMessage $this$isVideoCall) {
    Intrinsics.checkNotNullParameter($this$isVideoCall, "<this>");
    requireValidCall($this$isVideoCall);
    final ChatCT_Call call = ($this$isVideoCall.getContent()).getCall();
    return call.getIsVideo();
  }

  /** The message's one-line text (the same as {@link #describeMessage}), e.g. for copying it. */
  public static final String describe(final Context context, final ChatMessage message) {
    return describeMessage(context, message);
  }

  /**
   * Returns an empty string without content. Revoked messages get the recall label before
   * labelProvider is consulted, so the hook never sees them. After the hook, the label is chosen
   * by message type.
   */
  public static final String describeMessage(final Context context, final ChatMessage $this$describeMessage) {
    Intrinsics.checkNotNullParameter($this$describeMessage, "<this>");
    Intrinsics.checkNotNullParameter(context, "context");
    if (!$this$describeMessage.hasContent()) return "";
    if ($this$describeMessage.getIsRevoke()) {
      final String string = context.getString(R.string.msg_type_label_recall);
      Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.msg_type_label_recall)");
      return string;
    } else {
      final Function2 customProvider = labelProvider;
      if (customProvider != null) {
        final String result = (String) customProvider.invoke(context, $this$describeMessage);
        if (result != null) return result;
      }

      String label;
      ChatMessageType messageType = $this$describeMessage.getType();
      // A null type is mapped to UNRECOGNIZED, because a switch on a null enum would throw
      // NullPointerException.
      if (messageType == null) messageType = ChatMessageType.UNRECOGNIZED;
      switch (messageType) {
        case CMT_System:
          // Hidden system messages give an empty string, the same as messages with no content.
          label = ($this$describeMessage.getContent()).getSystem().getHide() ? "" :
          ($this$describeMessage.getContent()).getSystem().getText();
          Intrinsics.checkNotNullExpressionValue(label, "if (content.system.hide)\u2026 else content.system.text");
          return label;
        case CMT_Text:
          label = ($this$describeMessage.getContent()).getText().getText();
          Intrinsics.checkNotNullExpressionValue(label, "content.text.text");
          return label;
        case CMT_Question:
          label = ($this$describeMessage.getContent()).getQuestion().getText();
          Intrinsics.checkNotNullExpressionValue(label, "content.question.text");
          return label;
        case CMT_Answer:
          label = ($this$describeMessage.getContent()).getAnswer().getAnswer();
          Intrinsics.checkNotNullExpressionValue(label, "content.answer.answer");
          return label;
        case CMT_Voice:
          label = context.getString(R.string.msg_type_label_voice);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.msg_type_label_voice)");
          return label;
        case CMT_Hi:
          label = ($this$describeMessage.getContent()).getHi().getText();
          Intrinsics.checkNotNullExpressionValue(label, "content.hi.text");
          return label;
        case CMT_HiBack:
          label = ($this$describeMessage.getContent()).getHiBack().getText();
          Intrinsics.checkNotNullExpressionValue(label, "content.hiBack.text");
          return label;
        case CMT_Image:
          label = context.getString(R.string.msg_type_label_image);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.msg_type_label_image)");
          return label;
        case CMT_Location:
          label = context.getString(R.string.msg_type_label_location);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026.msg_type_label_location)");
          return label;
        case CMT_Gift:
          label = context.getString(R.string.msg_type_label_gift);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.msg_type_label_gift)");
          return label;
        case CMT_RequestGift:
          label = context.getString(R.string.msg_type_label_gift_req);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026.msg_type_label_gift_req)");
          return label;
        case CMT_NameCard:
          label = context.getString(R.string.msg_type_label_namecard);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026.msg_type_label_namecard)");
          return label;
        case CMT_Call:
          label = context.getString(R.string.msg_type_label_call);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.msg_type_label_call)");
          return label;
        case CMT_CallResponse:
          label = context.getString(R.string.msg_type_label_call_resp);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026msg_type_label_call_resp)");
          return label;
        // Both of these types share one label.
        case CMT_ExchangeWexin:
        case CMT_ExchangeWexinGuide:
          label = context.getString(R.string.msg_type_label_exchange_wechat);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026pe_label_exchange_wechat)");
          return label;
        case CMT_ExchangeWexinResponse:
          label = context.getString(R.string.msg_type_label_exchange_wechat_resp);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026bel_exchange_wechat_resp)");
          return label;
        case CMT_ExchangeLocation:
          label = context.getString(R.string.msg_type_label_exchange_loc);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026_type_label_exchange_loc)");
          return label;
        case CMT_ExchangeLocationResponse:
          label = context.getString(R.string.msg_type_label_exchange_loc_resp);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026_label_exchange_loc_resp)");
          return label;
        // UNRECOGNIZED and any type not listed above get the unknown label.
        case UNRECOGNIZED:
        default:
          label = context.getString(R.string.msg_type_label_unknown);
          Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.msg_type_label_unknown)");
          return label;
      }
    }
  }

  /**
   * For example, chat id 15 and message id 9 give the session "chat_15" and the message "9". The
   * user id passed on is the self user's id from getSelfUser, not necessarily the sender's.
   */
  public static final VoiceIndex toVoiceMessageParams(final ChatMessage $this$toVoiceMessageParams) {
    Intrinsics.checkNotNullParameter($this$toVoiceMessageParams, "<this>");
    final String sessionId = "chat_" + $this$toVoiceMessageParams.getChatId();
    final String messageId = String.valueOf($this$toVoiceMessageParams.getMessageId());
    final String url = ($this$toVoiceMessageParams.getContent()).getVoice().getUrl();
    Intrinsics.checkNotNullExpressionValue(url, "content.voice.url");
    final long fromUserId = getSelfUser($this$toVoiceMessageParams).getUserId();
    return new VoiceIndex(sessionId, messageId, url, fromUserId);
  }

  /**
   * Returns a copy in which only the call status is replaced, leaving the original message
   * untouched. No validation is done, so a non-call message gets a call payload built from the
   * default instance.
   */
  public static final ChatMessage withCallStatus(final ChatMessage $this$withCallStatus, final ChatCallStatus status) {

    final ChatMessage.Builder builder = $this$withCallStatus.toBuilder();
    final ChatMessageContent.Builder contentBuilder = ($this$withCallStatus.getContent()).toBuilder();
    final ChatCT_Call.Builder callBuilder = ($this$withCallStatus.getContent()).getCall().toBuilder();
    callBuilder.setStatus(status);
    contentBuilder.setCall(callBuilder.build());
    final GeneratedMessageLite build = builder.setContent(contentBuilder.build()).build();
    Intrinsics.checkNotNullExpressionValue(build, "toBuilder().setContent(\n\u2026    }.build()\n  ).build()");
    return (ChatMessage) build;
  }

  /**
   * Sex code 2 is female and code 1 is male; any other value is neither, so both checks return
   * false.
   */
  public static final boolean isFemale(final UserInfo $this$isFemale) {
    return $this$isFemale.getSex() == 2L;
  }

  public static final boolean isMale(final UserInfo $this$isMale) {
    return $this$isMale.getSex() == 1L;
  }
}
