/*
 * Result callback with the type that HandleLocalImgJob takes. A Success carrying a path becomes a
 * SelectImageContext passed to callback, and an Error shows a toast on context.
 */
package app.localimage;

import android.content.Context;

import app.permission.AppUiUtils;
import app.result.Result;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImageResultHandler extends Lambda implements Function1 {
    public final Function1<SelectImageContext, Unit> callback;
    public final Context context;

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        Intrinsics.checkNotNullParameter(result, "$this$handleLocalImg");
        // Success and Error are checked separately, so any other Result type does nothing.
        if (result instanceof Result.Success) {
            String path = (String) ((Result.Success) result).value;
            Function1<SelectImageContext, Unit> callback = this.callback;
            if (callback != null) {
                // SelectImageContext rejects a null path, so a Success whose value is null throws
                // here.
                callback.invoke(new SelectImageContext(this.context, path));
            }
        }

        Context context = this.context;
        if (result instanceof Result.Error) {
            // The toast is shown even when callback is null.
            AppUiUtils.showToast(context, "图片异常，请稍后再试", false, null, 0, 0, 30);
        }
        return Unit.INSTANCE;
    }

    public ImageResultHandler(final Context context, final Function1 callback) {
        super(1);
        this.callback = callback;
        this.context = context;
    }
}
