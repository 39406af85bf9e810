package app.localimage;

import android.content.Context;

import app.permission.AppUiUtils;
import app.result.Result;

public final class ImageResultHandler extends bd.l_2 implements ad.l_2 {
    public final ad.l_2<SelectImageContext, pc.m_2> callback;
    public final Context context;

    /**
     * A Success passes its path together with the context to the callback. A null callback drops
     * that path silently.
     */
    @Override
    public final Object m(Object o) {
        Result result = (Result) o;
        bd.k_2.f(result, "$this$handleLocalImg");
        if (result instanceof Result.Success) {
            String path = (String) ((Result.Success) result).value;
            ad.l_2<SelectImageContext, pc.m_2> callback = this.callback;
            if (callback != null) {
                callback.m(new SelectImageContext(this.context, path));
            }
        }

        Context context = this.context;
        // Only an Error shows the toast. Any other Result kind causes no callback and no toast.
        if (result instanceof Result.Error) {
            AppUiUtils.showToast(context, "图片异常，请稍后再试", false, null, 0, 0, 30);
        }
        return pc.m_2.a;
    }

    public ImageResultHandler(final Context context, final ad.l_2 callback) {
        super(1);
        this.callback = callback;
        this.context = context;
    }
}
