/*
 * Carries one podium avatar click from AvatarClickListener into a coroutine. It holds the view,
 * the fragment and the clicked user, and when it runs it calls CharmListFragment.onUserClicked
 * with the fragment and user. It never suspends, so invokeSuspend does all of its work on the
 * first resume and then returns Unit. create copies the captured fields into a fresh instance tied
 * to the given continuation, and invoke chains create and invokeSuspend.
 */
package app.party3;

import android.view.View;

import cn.jalvatra.android.api.user.UserInfo;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.party.rank.CharmListPage$updatePodiumThreeUsers$lambda$5$$inlined$OnClick$default$1$1", f = "CharmListPage.kt", l = {}, m = "invokeSuspend")
public final class AvatarClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View clickableView;
    public final CharmListFragment fragment;
    public final UserInfo userInfo;


    // The arity of 2 matches Function2 (scope plus continuation). The listener passes a null
    // completion; create later supplies the real continuation.
    public AvatarClickCoroutine(View view, Continuation completion, CharmListFragment fragment, UserInfo userInfo) {
        super(2, completion);
        this.clickableView = view;
        this.fragment = fragment;
        this.userInfo = userInfo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with a failed Result, so onUserClicked
        // runs only on a normal start.
        ResultKt.throwOnFailure(result);
        CharmListFragment.onUserClicked(fragment, userInfo);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The three captured fields carry over unchanged, so each launch acts on the same fragment
        // and user that the listener stored.
        return (Continuation<Unit>) (Continuation) new AvatarClickCoroutine(clickableView, completion, fragment, userInfo);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs create with the given scope and continuation and then invokeSuspend with Unit, so
        // the click work happens within this one call.
        return ((AvatarClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
