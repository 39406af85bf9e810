/*
 * Wraps a block that fills a ChatCT_RedPacket builder so it can run against a ChatMessageContent
 * builder. On invoke it builds a new red packet from a fresh builder filled by the stored block
 * and sets it as the content's red packet.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.protobuf.GeneratedMessageLite;

import party.RedPacketContentInit;

import pb.chat.ChatCT_RedPacket;
import pb.chat.ChatMessageContent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ChatRedPacketContentInit extends Lambda implements Function1 {
    /**
     * Receives the ChatCT_RedPacket builder; only its side effects on that builder matter.
     */
    public final Function1<ChatCT_RedPacket.Builder, Unit> init;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object $this$messageSendRequest) {
        ChatMessageContent.Builder builder = (ChatMessageContent.Builder) $this$messageSendRequest;
        Intrinsics.checkNotNullParameter(builder, "$this$messageSendRequest");
        // Fresh per call, so invoking this twice yields two independent red packet messages.
        GeneratedMessageLite.Builder contentBuilder = ChatCT_RedPacket.newBuilder();
        ((Function1) this.init).invoke(contentBuilder);
        // setRedPacket stores the built message, replacing any red packet already set on this
        // content builder.
        builder.setRedPacket((ChatCT_RedPacket) contentBuilder.build());
        return Unit.INSTANCE;
    }

    public ChatRedPacketContentInit(RedPacketContentInit redPacketContentInit) {
        super(1);
        this.init = redPacketContentInit;
    }
}
