/*
 * Turns the outcome of reading a picked local image into a Result of SelectImageContext for
 * $onResult. On success the value is the image path, which is paired with the stored context. On
 * error the failure is rewritten into a message for the user. When $onResult is null, the outcome
 * is dropped silently.
 */
package app.imgs;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import app.result.Result;
import app.result.ResultFactoryKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LocalImageHandler extends Lambda<Unit> implements Function1<Result<String>, Unit> {
    public final Function1<Result<SelectImageContext>, Unit> $onResult;
    public final Context $context;

    public LocalImageHandler(Context context, Function1<Result<SelectImageContext>, Unit> onResult) {
        super(1);
        this.$onResult = onResult;
        this.$context = context;
    }

    @Override
    public final Unit invoke(Result<String> $this$handleLocalImg) {
        Intrinsics.checkNotNullParameter($this$handleLocalImg, "$this$handleLocalImg");
        // The success and error checks are separate ifs, so a Result that is neither type produces
        // no callback.
        if ($this$handleLocalImg instanceof Result.Success) {
            String it = (String) ((Result.Success) $this$handleLocalImg).value;
            Function1<Result<SelectImageContext>, Unit> onResult = this.$onResult;
            if (onResult != null) {
                onResult.invoke(new Result.Success<>(new SelectImageContext(this.$context, it)));
            }
        }
        if ($this$handleLocalImg instanceof Result.Error) {
            Result.Error it2 = (Result.Error) $this$handleLocalImg;
            Function1<Result<SelectImageContext>, Unit> onError = this.$onResult;
            if (onError != null) {
                // For an error whose message is "timeout", the callback gets an error built from
                // "Picture error: timeout, please try again later.".
                onError.invoke(ResultFactoryKt.errorWithMessage("Picture error: " + it2.error.message + ", please try again later."));
            }
        }
        return Unit.INSTANCE;
    }
}
