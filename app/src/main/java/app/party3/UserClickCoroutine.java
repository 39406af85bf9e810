/*
 * Coroutine body that a podium avatar click launches. It passes its fragment and user to
 * RichListFragment.showUserInfoIfNotSelf and ends with Unit. The coroutine library calls create to
 * copy the captured view, fragment and user into a new instance tied to the continuation. invoke
 * runs that copy straight through invokeSuspend, which never suspends.
 */
package app.party3;

import android.view.View;

import kotlin.jvm.functions.Function2;

import cn.jalvatra.android.api.user.UserInfo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.party.rank.RichListPage$updatePodiumThreeUsers$lambda$5$$inlined$OnClick$default$1$1", f = "RichListPage.kt", l = {}, m = "invokeSuspend")
public final class UserClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final RichListFragment fragment;
    public final UserInfo user;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resume result is rethrown before the fragment is touched.
        ResultKt.throwOnFailure(result);
        RichListFragment.showUserInfoIfNotSelf(this.fragment, this.user);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public UserClickCoroutine(View view, Continuation continuation, RichListFragment fragment, UserInfo user) {
        super(2, continuation);
        this.view = view;
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserClickCoroutine(this.view, continuation, this.fragment, this.user);
    }
}
