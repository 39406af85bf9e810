/*
 * Handles the outcome of a camera capture for a SayHiReplyEditPage. An error result shows the
 * capture_photo_error toast, and a success result passes its value, cast to String, to
 * handleSelectedImage as the image path.
 */
package app.assistant;

import app.permission.AppUiUtils;
import app.result.Result;
import cn.jalvatra.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TakePhotoCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage fragment;

    public TakePhotoCallback(SayHiReplyEditPage fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        Intrinsics.checkNotNullParameter(result, "$this$takePhoto");
        boolean isError = result instanceof Result.Error;
        SayHiReplyEditPage localFragment = fragment;
        if (isError) {
            AppUiUtils.showToastFromResource(localFragment.getContext(), R.string.capture_photo_error);
        }
        // The two checks are independent, so a Result that is neither Error nor Success does
        // nothing, and a success value that is not a String throws ClassCastException.
        if (result instanceof Result.Success) {
            SayHiReplyEditPage.handleSelectedImage(localFragment, (String) ((Result.Success) result).getValue());
        }
        return Unit.INSTANCE;
    }
}
