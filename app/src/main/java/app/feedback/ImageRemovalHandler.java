/*
 * Callback that removes one UploadedImage from the feedback view model by its id, republishes the
 * image list and shows a toast from a string resource. Removing an id that is not in the map
 * changes nothing in the map, but the list is still republished and the toast still shown.
 */
package app.feedback;

import app.feed.UploadedImage;

import app.permission.AppUiUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ImageRemovalHandler extends Lambda implements Function1 {
    public final FeedbackFragment fragment;

    public ImageRemovalHandler(FeedbackFragment feedbackFragment) {
        super(1);
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadedImage uploadedImage = (UploadedImage) obj;
        Intrinsics.checkNotNullParameter(uploadedImage, "$this$null");
        FeedbackFragment fragment = this.fragment;
        ImageViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        viewModel.images.remove(Integer.valueOf(uploadedImage.id));
        viewModel.publishImages();
        AppUiUtils.showToastFromResource(fragment.getContext(), 2131886393);
        return Unit.INSTANCE;
    }
}
