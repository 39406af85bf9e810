/*
 * Opens a navigation path for ChatListPage. A non-empty string is handed to OpenPathAction, which
 * is launched in the page's coroutine scope with the ModalRouter host.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import scope.task.CoroutineScopes;

public final class PathLoader extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ChatListPage chatFragment;

    public PathLoader(ChatListPage chatListPage) {
        super(1);
        this.chatFragment = chatListPage;
    }

    @Override
    public final Unit invoke(Object obj) {
        String str = (String) obj;
        // Null and empty strings are ignored, e.g. an empty string launches nothing.
        if (!(str == null || str.length() == 0)) {
            NavigationHost host = ModalRouter.getInstance();
            CoroutineScopes.launch(this.chatFragment, 0L, new OpenPathAction(this.chatFragment, str, null, host), 7);
        }
        return Unit.INSTANCE;
    }
}
