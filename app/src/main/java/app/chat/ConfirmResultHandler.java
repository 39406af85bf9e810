/*
 * Acts on a Boolean result. Only Boolean.TRUE schedules OpenNotificationSettingsAction on ChatPage
 * 200 ms later; null and FALSE do nothing.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChatPage this$0;

    public ConfirmResultHandler(ChatPage chatPage) {
        super(1);
        this.this$0 = chatPage;
    }

    @Override
    public final Unit invoke(Object obj) {
        // areEqual accepts null, so a null result is skipped without throwing.
        if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
            this.this$0.runDelayed(200L, new OpenNotificationSettingsAction(this.this$0));
        }
        return Unit.INSTANCE;
    }
}
