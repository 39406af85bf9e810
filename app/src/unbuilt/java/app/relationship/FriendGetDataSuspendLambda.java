package app.relationship;

import ad.Function2;
import pc.Unit;
import sc.Continuation;
import uc.DebugMetadata;
import uc.SuspendLambda;
import api.social.SocialApi;

/**
 * Suspend block that fetches one page of friends. The String it receives is passed to listFriends
 * as the first argument, along with the captured page.
 */
@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.FriendViewModel$getData$2", f = "FriendViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendGetDataSuspendLambda extends SuspendLambda implements Function2 {
    public Object L$0;
    public final int $page;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FriendGetDataSuspendLambda) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public FriendGetDataSuspendLambda(int i, Continuation<? super FriendGetDataSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$page = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance. The page value is copied and the incoming
        // argument is stored in L$0.
        FriendGetDataSuspendLambda friendGetDataSuspendLambda = new FriendGetDataSuspendLambda(this.$page, (Continuation) continuation);
        friendGetDataSuspendLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) friendGetDataSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.c_2.x(obj);
        String str = (String) this.L$0;
        return SocialApi.Companion.listFriends(str, this.$page);
    }
}
