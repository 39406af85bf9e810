/*
 * Bound function reference that passes a URL string to onTextUrlClick on the captured page and
 * returns Unit.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TextUrlClickFunction extends FunctionReferenceImpl implements Function1 {
    public TextUrlClickFunction(ChatMsgListPage chatMsgListPage) {
        super(1, chatMsgListPage, ChatMsgListPage.class, "onTextUrlClick", "onTextUrlClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        // A null string throws here before the page is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ChatMsgListPage) this.receiver).onTextUrlClick(p0);
        return Unit.INSTANCE;
    }
}
