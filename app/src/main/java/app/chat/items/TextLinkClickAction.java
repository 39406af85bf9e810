/*
 * Function that forwards a tapped link's URL to the owning text model's onUrlClick, read at call
 * time; it does nothing when that callback is null and always returns Unit.
 */
package app.chat.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextLinkClickAction extends Lambda implements Function1 {
    public TextLinkClickAction(TTUIText tTUIText) {
        super(1);
        this.owner = tTUIText;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Function1 function1 = owner.onUrlClick;
        if (function1 != null) {
            function1.invoke(str);
        }
        return Unit.INSTANCE;
    }

    public final TTUIText owner;
}
