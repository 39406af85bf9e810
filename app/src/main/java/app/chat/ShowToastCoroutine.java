/*
 * One-argument suspend lambda that shows a toast with a fixed string resource in the page's
 * context. invoke builds a fresh instance bound to the given continuation and runs its body at
 * once; there is no suspension point.
 */
package app.chat;

import app.permission.AppUiUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.chat.ChatListPage$showLongPressedDialog$3", f = "ChatListPage.kt", l = {}, m = "invokeSuspend")
public final class ShowToastCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ChatListPage page;

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // requireContext throws IllegalStateException if the page is not attached to a context
        // when the body runs.
        AppUiUtils.showToastFromResource(this.page.requireContext(), 2131886393);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object completion) {
        Continuation continuation = (Continuation) completion;
        return new ShowToastCoroutine(this.page, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ShowToastCoroutine(ChatListPage page, Continuation<? super ShowToastCoroutine> $completion) {
        super(1, (Continuation) $completion);
        this.page = page;
    }
}
