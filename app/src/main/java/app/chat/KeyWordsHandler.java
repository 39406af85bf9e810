/*
 * Opens the path carried by a tapped KeyWordsModel. It reads the model's path and launches
 * OpenPathAction in ChatListPage's coroutine scope, routed through the ModalRouter host.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import broadcast.KeyWordsModel;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import scope.task.CoroutineScopes;

public final class KeyWordsHandler extends Lambda<Unit> implements Function2<Integer, Object, Unit> {
    public final ChatListPage chatFragment;

    public KeyWordsHandler(ChatListPage chatListPage) {
        super(2);
        this.chatFragment = chatListPage;
    }

    @Override
    public final Unit invoke(Integer num, Object obj) {
        num.intValue();
        KeyWordsModel keyWordsModel = (KeyWordsModel) obj;
        NavigationHost host = ModalRouter.getInstance();
        String path = keyWordsModel.path;
        // Unlike PathLoader, there is no empty check here, so a null or empty path is passed to
        // OpenPathAction as it is.
        CoroutineScopes.launch(this.chatFragment, 0L, new OpenPathAction(this.chatFragment, path, null, host), 7);
        return Unit.INSTANCE;
    }
}
