/*
 * Coroutine body that hands context, uri and path to ImageFileHelper.saveUriToCache and reports
 * the returned string to callback as a Result<String>. create copies the fields into a new
 * instance bound to the completion, and invoke runs that instance with Unit.
 */
package app.localimage;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.result.Result;
import app.result.ResultFactoryKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import pub.fury.blast.error.UnknownFailure;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.widget.imgs.ContentUriHandler$handleLocalImg$1", f = "ContentUriHandler.kt", l = {}, m = "invokeSuspend")
public final class HandleLocalImgJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final String path;
    public final Function1<Result<String>, Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        Function1<Result<String>, Unit> callback = this.callback;
        // A failure that arrives as the resume value is rethrown outside the try, so it never
        // reaches callback.
        ResultKt.throwOnFailure(result);
        // The try also covers the success callback, so an Exception thrown by callback on Success
        // leads to a second call carrying an UnknownFailure.
        try {
            String localFilePath = ImageFileHelper.saveUriToCache(context, uri, path);
            // A null callback is allowed; the work still runs, and only the log line marks that it
            // has finished.
            if (callback != null) {
                callback.invoke(new Result.Success<>(localFilePath));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.invoke(ResultFactoryKt.failure(new UnknownFailure(e)));
            }
        } finally {
            // This is logged after success and after a caught failure alike.
            Log.d("IMAGE", "handle content uri done");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HandleLocalImgJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public HandleLocalImgJob(final Context context, final Uri uri, final String path, Function1<? super Result<String>, Unit> callback, final Continuation<? super HandleLocalImgJob> completion) {
        super(2, (Continuation) completion);
        this.context = context;
        this.uri = uri;
        this.path = path;
        this.callback = (Function1<Result<String>, Unit>) (Function1) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HandleLocalImgJob(context, uri, path, callback, (Continuation) completion);
    }
}
