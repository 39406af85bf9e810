/*
 * Turns a block that fills a ChatCT_Text builder into a block for a ChatMessageContent builder.
 * Each invoke creates a text builder, runs the stored block on it, builds it, and sets the result
 * as the content's text.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.protobuf.GeneratedMessageLite;

import app.party.TextContentBuilder;

import pb.chat.ChatCT_Text;
import pb.chat.ChatMessageContent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class TextContentInit extends Lambda implements Function1 {
    /**
     * Receives the ChatCT_Text builder; whatever it returns is ignored.
     */
    public final Function1<ChatCT_Text.Builder, Unit> init;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object $this$messageSendRequest) {
        // A wrong argument type fails at this cast with ClassCastException, before the null check.
        ChatMessageContent.Builder builder = (ChatMessageContent.Builder) $this$messageSendRequest;
        Intrinsics.checkNotNullParameter(builder, "$this$messageSendRequest");
        // A new builder on every call, so each invoke starts from an empty text message.
        GeneratedMessageLite.Builder contentBuilder = ChatCT_Text.newBuilder();
        ((Function1) this.init).invoke(contentBuilder);
        // setText stores the freshly built message, overwriting any text already set on this
        // content builder.
        builder.setText((ChatCT_Text) contentBuilder.build());
        return Unit.INSTANCE;
    }

    public TextContentInit(TextContentBuilder textContentBuilder) {
        super(1);
        this.init = textContentBuilder;
    }
}
