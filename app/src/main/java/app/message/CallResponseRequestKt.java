/*
 * Builds the outgoing request that answers a call, as a user-to-user chat message of the
 * call-response type. The message content carries the chosen call status, the id of the call
 * message being answered, the chat id and a reason. The protobuf builders are filled from the
 * inside out: the call-response payload is built and set into the content, the content into the
 * message, and the message into the send request. Each build() therefore runs only after its inner
 * value is complete. The finished request is tagged with the packet type number that the packet
 * codec maps to the send-request class.
 */
package app.message;

import app.net.Request2;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.GeneratedMessageLite;

import pb.chat.ChatCT_CallResponse;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import pb.chat.ChatReceiverType;
import pb.chat.ChatSenderType;

public final class CallResponseRequestKt {
  public static final Request2<ChatMessageSendRequest> buildCallResponseRequest(
    final ChatCallStatus status,
    final long myUserId,
    final long chatId,
    final long otherUserId,
    final String source,
    final long answerMsgId,
    final String reason
  ) {
    // Both strings are required; a null throws here, before any builder is touched, since the
    // generated protobuf setters would also reject null later.
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(reason, "reason");
    final ChatMessageType type = ChatMessageType.CMT_CallResponse;
    final Request2.Builder requestBuilder = new Request2.Builder();
    final ChatMessageSendRequest.Builder sendMessageBuilder = ChatMessageSendRequest.newBuilder();

    final ChatMessage.Builder builder = ChatMessage.newBuilder();
    final ChatMessage.Builder $this$message_u24lambda_u2425 = builder;
    Intrinsics.checkNotNullExpressionValue($this$message_u24lambda_u2425, "message$lambda$25");
    // The send time is in whole seconds, truncated rather than rounded: for example 12_345 ms
    // divided by 1000 gives 12.
    $this$message_u24lambda_u2425.setSendTime(System.currentTimeMillis() / 1000);
    $this$message_u24lambda_u2425.setChatId(chatId);
    $this$message_u24lambda_u2425.setSenderId(myUserId);
    $this$message_u24lambda_u2425.setSource(source);
    $this$message_u24lambda_u2425.setReceiverId(otherUserId);
    $this$message_u24lambda_u2425.setReceiverType(ChatReceiverType.CRT_User);
    $this$message_u24lambda_u2425.setSenderType(ChatSenderType.CST_User);
    $this$message_u24lambda_u2425.setType(type);
    // The new message's own id is set to 0. The only message id the request carries with meaning
    // is answerMsgId inside the payload, which points at the earlier call message.
    $this$message_u24lambda_u2425.setMessageId(0L);

    final ChatMessageContent.Builder builder1 = ChatMessageContent.newBuilder();
    final ChatMessageContent.Builder $this$content_u24lambda_u2426 = builder1;
    Intrinsics.checkNotNullExpressionValue($this$content_u24lambda_u2426, "content$lambda$26");

    final ChatCT_CallResponse.Builder builder2 = ChatCT_CallResponse.newBuilder();
    final ChatCT_CallResponse.Builder $this$callResponse_u24lambda_u2427 = builder2;
    $this$callResponse_u24lambda_u2427.setStatus(status);
    $this$callResponse_u24lambda_u2427.setCallMessageId(answerMsgId);
    // The payload repeats chatId, so the inner call response and the outer message always name the
    // same chat.
    $this$callResponse_u24lambda_u2427.setCallChatId(chatId);
    $this$callResponse_u24lambda_u2427.setReason(reason);
    // build() is typed as GeneratedMessageLite at this point, so the result is cast back to the
    // concrete payload type before it is set into the content.
    final GeneratedMessageLite callResponseLite = builder2.build();
    Intrinsics.checkNotNullExpressionValue(callResponseLite, "newBuilder().apply(action).build()");
    $this$content_u24lambda_u2426.setCallResponse((ChatCT_CallResponse) callResponseLite);

    final GeneratedMessageLite contentLite = builder1.build();
    Intrinsics.checkNotNullExpressionValue(contentLite, "newBuilder().apply { block() }.build()");
    $this$message_u24lambda_u2425.setContent((ChatMessageContent) contentLite);

    final GeneratedMessageLite messageLite = builder.build();
    Intrinsics.checkNotNullExpressionValue(messageLite, "newBuilder().apply { block() }.build()");
    sendMessageBuilder.setChatMessage((ChatMessage) messageLite);

    final GeneratedMessageLite lite = sendMessageBuilder.build();
    Intrinsics.checkNotNullExpressionValue(lite, "newBuilder().also(action).build()");
    requestBuilder.data = (ChatMessageSendRequest) lite;
    // The type number comes from the packet codec's lookup for ChatMessageSendRequest rather than
    // a constant, so it follows whatever that mapping assigns. Both data and type are set before
    // the request is built.
    requestBuilder.type = PacketCodecKt.requestPackageType(ChatMessageSendRequest.class).getNumber();
    return requestBuilder.build();
  }
}
