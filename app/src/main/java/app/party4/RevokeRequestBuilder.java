/*
 * Content block for buildSendRequest that turns the outgoing message into a revoke of an earlier
 * message, copying only that message's id into a ChatCT_Revoke payload.
 */
package app.party4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pb.chat.ChatCT_Revoke;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;

public final class RevokeRequestBuilder extends Lambda implements Function1 {
	public final ChatMessage message;

	public RevokeRequestBuilder(ChatMessage message) {
		super(1);
		this.message = message;
	}

	@Override
	public Object invoke(Object o) {
		ChatMessageContent.Builder messageSendRequest = (ChatMessageContent.Builder) o;
		// A null builder throws here.
		Intrinsics.checkNotNullParameter(messageSendRequest, "$this$messageSendRequest");
		// 撤销
		messageSendRequest.setRevoke(ChatCT_Revoke
				.newBuilder()
				.setMessageId(this.message.getMessageId())
				.build());
		// Unit is returned only to satisfy Function1; buildSendRequest ignores the result.
		return Unit.INSTANCE;
	}
}
