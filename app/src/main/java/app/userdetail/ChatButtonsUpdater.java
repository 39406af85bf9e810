/*
 * Toggles two buttons from a boolean. When it is true, the chat button is shown and enabled and
 * the fallback button is hidden and disabled; when it is false, the reverse.
 */
package app.userdetail;

import android.view.View;
import android.widget.Button;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatButtonsUpdater extends Lambda implements Function1 {
    public final Button chatButton;
    public final Button fallbackButton;

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        View view = this.chatButton;
        // Either button may be null, and each is updated only if present.
        if (view != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "canStartChat");
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no layout space.
            view.setVisibility(bool.booleanValue() ? 0 : 8);
            view.setEnabled(bool.booleanValue());
        }
        View view2 = this.fallbackButton;
        if (view2 != null) {
                view2.setVisibility(!bool.booleanValue() ? 0 : 8);
                view2.setEnabled(true ^ bool.booleanValue());
        }
        return Unit.INSTANCE;
    }

    public ChatButtonsUpdater(Button button, Button button2) {
        super(1);
        this.chatButton = button;
        this.fallbackButton = button2;
    }
}
