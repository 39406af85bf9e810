/*
 * Coroutine body that ScrollTopClickListener launches for each accepted click. After rethrowing a
 * failed resume result, it asks the page to scroll to its top with no delay, passing
 * ScrollTopCallback as the step to run once the app bar starts to expand. It never suspends.
 */
package app.profile.ui;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.MyUserPage$onViewCreated$lambda$3$$inlined$OnClick$default$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
public final class ScrollTopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View targetView;

    public final UserPageFragment fragment;

    public ScrollTopCoroutine(View targetView, Continuation continuation, UserPageFragment fragment) {
        super(2, continuation);
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same view and page; the value argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new ScrollTopCoroutine(targetView, continuation, fragment);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollTopCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int marker = UserPageFragment.INIT_MARKER;
        UserPageFragment page = fragment;
        page.getClass();
        // Even with a 0 ms delay the work is posted to the root view's queue, so it runs after
        // this body returns, and it is skipped if the view is gone by then.
        page.smoothScrollToTop(0L, new ScrollTopCallback(page));
        return Unit.INSTANCE;
    }
}
