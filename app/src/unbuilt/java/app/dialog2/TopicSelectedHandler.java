package app.dialog2;

import ad.Function1;

import bd.Intrinsics;
import bd.Lambda;

import pc.Unit;

/**
 * Closes the quick reply sheet with the chosen topic text as its result.
 */
public final class TopicSelectedHandler extends Lambda implements Function1 {
    public final QuickReplySheet sheet;

    public TopicSelectedHandler(QuickReplySheet quickReplySheet) {
        super(1);
        this.sheet = quickReplySheet;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f(str, "$this$null");
        this.sheet.closeWithResult(str);
        return Unit.a;
    }
}
