/*
 * Wraps a block that fills a ChatCT_Voice builder so it applies to a ChatMessageContent builder.
 * On invoke it builds a voice message from a fresh builder filled by the stored block and sets it
 * as the content's voice.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.protobuf.GeneratedMessageLite;

import app.party.VoiceMessageBuilder;

import pb.chat.ChatCT_Voice;
import pb.chat.ChatMessageContent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class VoiceContentInit extends Lambda implements Function1 {
    /**
     * Receives the ChatCT_Voice builder; only its changes to that builder are used.
     */
    public final Function1<ChatCT_Voice.Builder, Unit> init;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object $this$messageSendRequest) {
        ChatMessageContent.Builder builder = (ChatMessageContent.Builder) $this$messageSendRequest;
        Intrinsics.checkNotNullParameter(builder, "$this$messageSendRequest");
        // Created per call, so separate invocations produce independent voice messages.
        GeneratedMessageLite.Builder contentBuilder = ChatCT_Voice.newBuilder();
        ((Function1) this.init).invoke(contentBuilder);
        // setVoice stores the built message, replacing any voice content already on this builder.
        builder.setVoice((ChatCT_Voice) contentBuilder.build());
        return Unit.INSTANCE;
    }

    public VoiceContentInit(VoiceMessageBuilder voiceMessageBuilder) {
        // The argument 1 passes the lambda's arity of one parameter to the Kotlin Lambda base.
        super(1);
        this.init = voiceMessageBuilder;
    }
}
