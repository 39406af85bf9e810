/*
 * Handles a tap on a keyword. The first argument must be a Number but is otherwise ignored. The
 * KeywordModel's keyword is passed to a BroadcastTapCoroutine, which is launched in the owning
 * LocalFragment's scope together with the ModalRouter navigation host.
 */
package app.local;

import app.broadcast.KeywordModel;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import scope.task.CoroutineScopes;

public final class KeywordModelListener extends Lambda implements Function2 {
    public final LocalFragment this$0;

    public KeywordModelListener(LocalFragment localFragment) {
        super(2);
        this.this$0 = localFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        KeywordModel keywordModel = (KeywordModel) obj2;
        // A null model fails at this check, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(keywordModel, "keyWordsModel");
        int flag = LocalFragment.DEFAULT_FLAG;
        LocalFragment localFragment = this.this$0;
        localFragment.getClass();
        NavigationHost host = ModalRouter.getInstance();
        CoroutineScopes.launch(localFragment, 0L, new BroadcastTapCoroutine(localFragment, keywordModel.keyword, null, host));
        return Unit.INSTANCE;
    }
}
