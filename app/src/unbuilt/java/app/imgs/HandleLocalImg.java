package app.imgs;

import android.content.Context;
import android.net.Uri;

import app.result.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body PickImageHandler launches: runs handleLocalImg (HandleLocalImg.kt) for the
 * picked [uri], which copies it into the cache and reports the path, or the failure, to [callback]
 * on the main thread. A null [prefix] means no file name of its own (the provider's name is used).
 */
public final class HandleLocalImg extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final Uri uri;
    public final String prefix;
    public final Function1<Result<String>, Unit> callback;
    public int label;

    public HandleLocalImg(Context context, Uri uri, String prefix, Function1<? super Result<String>, Unit> callback, Continuation<? super HandleLocalImg> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.uri = uri;
        this.prefix = prefix;
        this.callback = (Function1<Result<String>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // saveUriToCache reads a null name as "", so "" stands for "no name of its own".
                if (HandleLocalImgKt.handleLocalImg(context, uri, prefix != null ? prefix : "", callback, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HandleLocalImg(context, uri, prefix, callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((HandleLocalImg) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
