/*
 * A one-shot coroutine body that opens the page's navigation host through RouterKt.open, using the
 * NavigationHost returned by LevelPageFragment.N0. LevelButtonClickListener launches it with a
 * null completion, and create rebuilds it from the captured button and page each time it starts.
 */
package app.level;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.route.RouterKt;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.level.MyLevelPage$initPageData$$inlined$OnClick$default$1$1", f = "MyLevelPage.kt", l = {}, m = "invokeSuspend")
public final class LevelButtonClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View button;
    public final LevelPageFragment page;

    public LevelButtonClickAction(View button, Continuation continuation, LevelPageFragment page) {
        super(2, continuation);
        this.button = button;
        this.page = page;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The router is fetched when the coroutine runs, not when the listener was built, so it
        // reflects the fragment at tap time.
        RouterKt.open(page.N0());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Always runs a fresh copy from create, with Unit as the first result so throwOnFailure
        // passes.
        return ((LevelButtonClickAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LevelButtonClickAction(button, continuation, page);
    }
}
