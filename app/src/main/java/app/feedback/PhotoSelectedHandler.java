/*
 * Takes the photo picker's SelectImageContext and starts an AddPhotoAction coroutine in the
 * feedback view model's scope, passing the image path, the view model and the context. Both
 * context and path must be non-null, and the checks throw before anything is launched. Because the
 * work runs in viewModelScope, clearing the view model cancels it, while the fragment's view going
 * away does not.
 */
package app.feedback;

import android.content.Context;

import app.localimage.SelectImageContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class PhotoSelectedHandler extends Lambda implements Function1 {
    public final FeedbackFragment fragment;

    public PhotoSelectedHandler(FeedbackFragment feedbackFragment) {
        super(1);
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        Intrinsics.checkNotNullParameter(selectImageContext, "$this$selectPhoto");
        ImageViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        Context context = selectImageContext.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String path = selectImageContext.path;
        Intrinsics.checkNotNullParameter(path, "path");
        // Handle the picked photo in the view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddPhotoAction(path, viewModel, context, null));
        return Unit.INSTANCE;
    }
}
