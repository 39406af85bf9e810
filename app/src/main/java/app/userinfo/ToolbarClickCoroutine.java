/*
 * A two-argument suspend lambda whose body closes the profile page. invoke calls create to make a
 * fresh instance bound to the given continuation and runs invokeSuspend on it straight away.
 * invokeSuspend rethrows a failed Result, then calls closePage and returns Unit.
 */
package app.userinfo;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.detail.UserInfoPage$initToolbar$$inlined$OnClick$default$1$1", f = "UserInfoPage.kt", l = {}, m = "invokeSuspend")
public final class ToolbarClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final UserProfileFragment page;

    @Override
    public final Object invokeSuspend(final Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException when the stored view is not an ImageView, before
        // closePage runs.
        final ImageView imageView = (ImageView) view;
        page.closePage();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The scope argument is only cast; the new instance from create keeps view and page.
        return ((ToolbarClickCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ToolbarClickCoroutine(View view, Continuation continuation, UserProfileFragment userProfileFragment) {
        // Arity 2 matches Function2.invoke, which receives the scope and the continuation.
        super(2, continuation);
        this.view = view;
        this.page = userProfileFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ToolbarClickCoroutine(view, completion, page);
    }
}
