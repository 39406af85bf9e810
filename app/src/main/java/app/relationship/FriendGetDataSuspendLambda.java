/*
 * Wraps one paged friend-list request as a two-argument suspend function. The caller supplies a
 * string and a continuation. The result of SocialApi.Companion.listFriends, called with that
 * string and the page fixed at construction, is returned as is.
 */
package app.relationship;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import api.social.SocialApi;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.FriendViewModel$getData$2", f = "FriendViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendGetDataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final int $page;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create and runs that copy at once with Unit. The
        // string is held per call, and this instance's own L$0 stays untouched.
        return ((FriendGetDataSuspendLambda) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FriendGetDataSuspendLambda(int i, Continuation<? super FriendGetDataSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$page = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the page is copied, so every copy requests the same page for whatever string it
        // receives.
        FriendGetDataSuspendLambda friendGetDataSuspendLambda = new FriendGetDataSuspendLambda(this.$page, (Continuation) continuation);
        friendGetDataSuspendLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) friendGetDataSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with is a failed Result; any other value is ignored.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        return SocialApi.Companion.listFriends(str, this.$page);
    }
}
