/*
 * Builds the outgoing request that sends a chat message into a party. buildSendRequest stamps the
 * message with the current time in seconds, the party, the logged-in sender, a source tag and a
 * type, then lets the caller's block fill a fresh content builder. It wraps the result in a
 * PartyMessageSendRequest and tags the Request2 with the packet type registered for that request
 * class. create forwards to it unchanged.
 */
package app.party4;

import androidx.annotation.NonNull;
import app.login.LoginManager;
import app.message.PacketCodecKt;
import app.net.Request2;
import app.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import im.config.ImMiscConfig;
import kotlin.jvm.internal.Intrinsics;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.group.PartyMessageSendRequest;

public final class PartyMessageRequests {
	@NonNull
	public static final Request2<PartyMessageSendRequest> buildSendRequest(final long partyId, @NonNull final ChatMessageType messageType,
			@NonNull final String source,

			@NonNull final Function1<? super ChatMessageContent.Builder, Unit> block) {
		Intrinsics.checkNotNullParameter(messageType, "messageType");
		Intrinsics.checkNotNullParameter(source, "source");

		Request2.Builder<PartyMessageSendRequest> builder = new Request2.Builder<>();

		ChatMessage.Builder message = ChatMessage.newBuilder();
		// 消息发送时间（秒）
		message.setSendTime(System.currentTimeMillis() / 1000);
		// The outgoing message always carries id 0.
		message.setMessageId(0);
		message.setPartyId(partyId);
		ImMiscConfig misc = AppContainer.misc;
		// With AppContainer.misc unset this throws UninitializedPropertyAccessException; the
		// following throw is never reached.
		if (misc == null) {
			Intrinsics.throwUninitializedPropertyAccessException("misc");
			throw null;
		}
		misc.account.info();
		// 登录用户的id
		Long userId = LoginManager.getUserId();
		// With no logged-in user the sender id is 0.
		message.setSenderId(userId != null ? userId.longValue() : 0);
		message.setSource(source);
		message.setType(messageType);
		ChatMessageContent.Builder content = ChatMessageContent.newBuilder();
		// The block sees only the content builder and must finish before build, because the
		// content is copied into the message at that point.
		block.invoke(content);
		message.setContent(content.build());

		PartyMessageSendRequest.Builder request = PartyMessageSendRequest.newBuilder();
		request.setChatMessage(message.build());

		builder.data = request.build();

		// The packet type comes from the request class, so every request built here shares one
		// type number.
		builder.type = PacketCodecKt.requestPackageType(PartyMessageSendRequest.class)
				.getNumber();

		return builder.build();
	}

	/** {@link #buildSendRequest} under the name the message menu calls it (the recall request). */
	@NonNull
	public static final Request2<PartyMessageSendRequest> create(final long partyId, @NonNull final ChatMessageType messageType,
			@NonNull final String source, @NonNull final Function1<? super ChatMessageContent.Builder, Unit> block) {
		return buildSendRequest(partyId, messageType, source, block);
	}
}
