/*
 * Launches the same BroadcastTapCoroutine as a keyword tap, but for text submitted as a String, in
 * LocalFragment's scope with the ModalRouter host.
 */
package app.local;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class KeywordSubmitHandler extends Lambda implements Function1 {
    public final LocalFragment this$0;

    public KeywordSubmitHandler(LocalFragment localFragment) {
        super(1);
        this.this$0 = localFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Null or empty text is dropped without launching anything; the handler still returns
        // Unit.
        if (!(str == null || str.length() == 0)) {
            int flag = LocalFragment.DEFAULT_FLAG;
            LocalFragment localFragment = this.this$0;
            localFragment.getClass();
            NavigationHost host = ModalRouter.getInstance();
            CoroutineScopes.launch(localFragment, 0L, new BroadcastTapCoroutine(localFragment, str, null, host));
        }
        return Unit.INSTANCE;
    }
}
