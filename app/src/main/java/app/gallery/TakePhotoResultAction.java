/*
 * Handles a camera result. On Success, the held value is cast to a String path and passed to an
 * ImageSelectedAction, which CoroutineScopes.LaunchKt.launch starts with the fragment. On Error, a
 * toast from a string resource is shown, and any other Result kind does nothing.
 */
package app.gallery;

import kotlin.jvm.functions.Function1;

import app.permission.AppUiUtils;

import app.result.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import scope.task.CoroutineScopes;

public final class TakePhotoResultAction extends Lambda implements Function1 {

    public final EditGalleryFragment owner;

    public TakePhotoResultAction(EditGalleryFragment fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Result res = (Result) obj;
        Intrinsics.checkNotNullParameter(res, "$this$takePhoto");
        boolean isSuccess = res instanceof Result.Success;
        EditGalleryFragment fragment = this.owner;
        if (isSuccess) {
            // The cast throws ClassCastException if a Success holds anything other than a String.
            CoroutineScopes.LaunchKt.launch(fragment, new ImageSelectedAction(fragment, (String) ((Result.Success) res).getValue()));
        }
        if (res instanceof Result.Error) {
            Result.Error error = (Result.Error) res;
            AppUiUtils.showToastFromResource(fragment.requireContext(), 2131886539);
        }
        return Unit.INSTANCE;
    }
}
