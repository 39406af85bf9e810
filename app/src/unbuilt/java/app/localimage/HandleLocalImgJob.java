package app.localimage;

import ad.p_2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.result.Result;
import app.result.ResultFactoryKt;

import app.coroutines.c0_2;

import pub.fury.blast.error.UnknownFailure;

/**
 * Coroutine body that copies the content Uri into a local cache file and reports the resulting
 * path, or the failure, through the callback.
 */
@uc.e_2(c = "cn.jalvatra.android.widget.imgs.ContentUriHandler$handleLocalImg$1", f = "ContentUriHandler.kt", l = {}, m = "invokeSuspend")
public final class HandleLocalImgJob extends uc.i_2 implements p_2 {
    public final Context context;
    public final Uri uri;
    public final String path;
    public final ad.l_2<Result<String>, pc.m_2> callback;

    @Override
    public final Object n(Object result) {
        ad.l_2<Result<String>, pc.m_2> callback = this.callback;
        qb.c_2.x(result);
        try {
            // Any Exception thrown while saving becomes an UnknownFailure result instead of
            // propagating. A null callback drops both outcomes silently.
            String localFilePath = ImageFileHelper.saveUriToCache(context, uri, path);
            if (callback != null) {
                callback.m(new Result.Success<>(localFilePath));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.m(ResultFactoryKt.failure(new UnknownFailure(e)));
            }
        } finally {
            // This logs on the success and the failure path alike.
            Log.d("IMAGE", "handle content uri done");
        }
        return pc.m_2.a;
    }

    @Override
    public final Object z(Object scope, Object completion) {
        // Builds a fresh job bound to the completion and runs its body right away.
        return ((HandleLocalImgJob) (Object) g((c0_2) scope, (sc.d_2) completion)).n(pc.m_2.a);
    }

    public HandleLocalImgJob(final Context context, final Uri uri, final String path, ad.l_2<? super Result<String>, pc.m_2> callback, final sc.d_2<? super HandleLocalImgJob> completion) {
        super(2, (sc.d_2) completion);
        this.context = context;
        this.uri = uri;
        this.path = path;
        this.callback = (ad.l_2<Result<String>, pc.m_2>) (ad.l_2) callback;
    }

    @Override
    public final sc.d_2<pc.m_2> g(Object value, final sc.d_2<?> completion) {
        return (sc.d_2<pc.m_2>) (sc.d_2) new HandleLocalImgJob(context, uri, path, callback, (sc.d_2) completion);
    }
}
