/*
 * Callback that receives an unlock flag for a chat session page. It ignores null. A non-null flag
 * launches CallFabStatusCoroutine on the page's scope with the flag, the page and the unlock
 * button.
 */
package chat.session;

import android.widget.Button;

import ad.Function1;
import bd.Lambda;
import pc.Unit;
import scope.task.CoroutineScopes;

public final class UnlockStateObserver extends Lambda implements Function1 {
    public final Button unlockButton;
    public final ChatSessionPage2 page;

    public UnlockStateObserver(ChatSessionPage2 chatSessionPage, Button button) {
        super(1);
        this.page = chatSessionPage;
        this.unlockButton = button;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    private void invoke(Boolean bool) {
        if (bool != null) {
            CoroutineScopes.DefaultImpls.launch(this.page, 0L, new CallFabStatusCoroutine(bool, this.page, this.unlockButton), 7);
        }
    }
}
