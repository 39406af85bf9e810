/*
 * Adapts a block that fills a ChatCT_Image builder into a block applied to a ChatMessageContent
 * builder. On each invoke it creates a fresh image builder, lets the stored block fill it, builds
 * the result and sets it as the content's image.
 */
package app.message;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.protobuf.GeneratedMessageLite;

import app.party.ImageContentInit;

import pb.chat.ChatCT_Image;
import pb.chat.ChatMessageContent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ChatImageContentInit extends Lambda implements Function1 {
    /**
     * The caller's block receives the ChatCT_Image builder, and its Unit result is discarded.
     */
    public final Function1<ChatCT_Image.Builder, Unit> init;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object $this$messageSendRequest) {
        // If the argument is not a ChatMessageContent.Builder, this cast throws ClassCastException
        // before the null check below runs.
        ChatMessageContent.Builder builder = (ChatMessageContent.Builder) $this$messageSendRequest;
        Intrinsics.checkNotNullParameter(builder, "$this$messageSendRequest");
        // A new builder per call, so repeated invocations never carry fields over from an earlier
        // build.
        GeneratedMessageLite.Builder contentBuilder = ChatCT_Image.newBuilder();
        ((Function1) this.init).invoke(contentBuilder);
        builder.setImage((ChatCT_Image) contentBuilder.build());
        return Unit.INSTANCE;
    }

    public ChatImageContentInit(ImageContentInit imageContentInit) {
        // The argument 1 passes the lambda's arity of one parameter to the Kotlin Lambda base.
        super(1);
        this.init = imageContentInit;
    }
}
