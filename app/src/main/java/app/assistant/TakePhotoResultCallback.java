/*
 * Handles the outcome of taking a photo for SayHiReplyEditPage2. An error shows a fixed resource
 * toast, and a success passes its value, cast to a String path, to handleSelectedImage.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;
import app.permission.AppUiUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.result.Result;

public final class TakePhotoResultCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage2 this$0;

    public TakePhotoResultCallback(SayHiReplyEditPage2 sayHiReplyEditPage2) {
        super(1);
        this.this$0 = sayHiReplyEditPage2;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(result, "$this$takePhoto");
        // Error and Success are checked separately, so a result that is neither does nothing.
        boolean z = result instanceof Result.Error;
        SayHiReplyEditPage2 sayHiReplyEditPage2 = this.this$0;
        if (z) {
            Result.Error error = (Result.Error) result;
            AppUiUtils.showToastFromResource(sayHiReplyEditPage2.requireContext(), 2131886539);
        }
        if (result instanceof Result.Success) {
            // The cast requires a success to carry a String; any other value type throws
            // ClassCastException here.
            SayHiReplyEditPage2.access$handleSelectedImage(sayHiReplyEditPage2, (String) ((Result.Success) result).getValue());
        }
        return Unit.INSTANCE;
    }
}
