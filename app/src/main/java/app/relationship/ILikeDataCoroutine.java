/*
 * Wraps a call to SocialApi listLiked as a two-argument suspend lambda. invoke builds a fresh copy
 * through create, which keeps mode and stores the String key, and runs invokeSuspend on that copy.
 * invokeSuspend has no suspension points and returns listLiked's result directly.
 */
package app.relationship;

import api.social.SocialApi;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import utils.CoroutineUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Loads the liked list for the given key.
@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.ILikeViewModel$getData$2", f = "ILikeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ILikeDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Null until create sets it on the copy; the instance passed around as the lambda itself keeps
    // key unset.
    public Object key;
    public final int mode;

    public ILikeDataCoroutine(int mode, Continuation<? super ILikeDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        String currentKey = (String) key;
        return SocialApi.Companion.listLiked(currentKey, mode);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a String; any other type fails the cast with ClassCastException.
        return ((ILikeDataCoroutine) (Object) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        ILikeDataCoroutine coroutine = new ILikeDataCoroutine(mode, (Continuation) completion);
        coroutine.key = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
