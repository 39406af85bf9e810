/*
 * One-argument callback set as a TopicAdapter's listener; it requires a non-null topic string and
 * publishes it as the QuickReplySheet's result, then returns Unit.
 */
package app.dialog2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TopicSelectedHandler extends Lambda implements Function1 {
    public final QuickReplySheet sheet;

    public TopicSelectedHandler(QuickReplySheet quickReplySheet) {
        super(1);
        this.sheet = quickReplySheet;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "$this$null");
        this.sheet.publishResult(str);
        return Unit.INSTANCE;
    }
}
