/*
 * Receives a photo-pick result as a SelectImageContext and passes its context and path to the view
 * model's onSelectedImage. This is the same entry point the camera path reaches through
 * ImageSelectedAction. A null argument fails the check before anything reaches the view model.
 */
package app.gallery;

import kotlin.jvm.functions.Function1;

import app.localimage.SelectImageContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SelectPhotoResultAction extends Lambda implements Function1 {

    public final EditGalleryFragment owner;

    public SelectPhotoResultAction(EditGalleryFragment fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        Intrinsics.checkNotNullParameter(selectImageContext, "$this$selectPhoto");
        int n = EditGalleryFragment.INITIAL_CODE;
        EditGalleryFragment fragment = this.owner;
        EditGalleryViewModel viewModel = fragment.getViewModel();
        viewModel.onSelectedImage(selectImageContext.context, selectImageContext.path);
        return Unit.INSTANCE;
    }
}
