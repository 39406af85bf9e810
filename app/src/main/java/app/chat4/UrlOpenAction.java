/*
 * Zero-argument action that defers one call: when run, it passes the captured text to the captured
 * callback.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.chat.items.TextLinkClickAction;

public final class UrlOpenAction extends Lambda implements Function0 {
    public final Function1 $callback;
    public final String $text;

    public UrlOpenAction(String text, TextLinkClickAction callback) {
        super(0);
        this.$callback = callback;
        this.$text = text;
    }

    @Override
    public final Object invoke() {
        // The callback receives exactly the text given at construction; nothing is read at run
        // time.
        this.$callback.invoke(this.$text);
        return Unit.INSTANCE;
    }
}
