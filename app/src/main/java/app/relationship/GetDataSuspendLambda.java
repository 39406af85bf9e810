/*
 * Wraps one paged request as a two-argument suspend function. Its result is
 * SocialApi.Companion.listLikeMe, called with the supplied string and the page fixed at
 * construction.
 */
package app.relationship;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import api.social.SocialApi;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeViewModel$getData$2", f = "WhoLikeMeViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetDataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final int $page;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; otherwise that value is ignored.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.L$0;
        return SocialApi.Companion.listLikeMe(str, this.$page);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The string is stored on a new copy made by create, not on this instance, and that copy
        // runs immediately with Unit as its resume value.
        return ((GetDataSuspendLambda) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GetDataSuspendLambda(int i, Continuation<? super GetDataSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$page = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the page so the new instance issues the same page request for whatever string it
        // is given.
        GetDataSuspendLambda getDataSuspendLambda = new GetDataSuspendLambda(this.$page, (Continuation) continuation);
        getDataSuspendLambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) getDataSuspendLambda;
    }
}
