package app.feedback;

import android.content.Context;

import app.localimage.SelectImageContext;

import bd.Intrinsics;
import bd.Lambda;

import ad.Function1;

import pc.Unit;

/**
 * Receives the picker result and passes the picked path and context to the view model.
 */
public final class PhotoSelectedHandler extends Lambda implements Function1 {
    public final FeedbackFragment fragment;

    public PhotoSelectedHandler(FeedbackFragment feedbackFragment) {
        super(1);
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        Intrinsics.f(selectImageContext, "$this$selectPhoto");
        ImageViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        // Context and path are read from the picker result before AddPhotoAction is started, and
        // both are passed on unchanged.
        Context context = selectImageContext.context;
        Intrinsics.f(context, "context");
        String path = selectImageContext.path;
        Intrinsics.f(path, "path");
        // Handle the picked photo in the view model's scope
        bb.a_2.j(g6.b_2.i(viewModel), null, new AddPhotoAction(path, viewModel, context, null), 3);
        return Unit.a;
    }
}
