/*
 * Removes the given image's id from the fragment's view model, calls refreshItems and then shows a
 * toast taken from a string resource. The id is removed before the refresh so that the refresh
 * runs with the image already gone.
 */
package app.gallery;

import kotlin.jvm.functions.Function1;

import app.feed.UploadedImage;

import app.permission.AppUiUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DeleteImageAction extends Lambda implements Function1 {

    public final EditGalleryFragment owner;

    public DeleteImageAction(EditGalleryFragment fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadedImage uploadedImage = (UploadedImage) obj;
        Intrinsics.checkNotNullParameter(uploadedImage, "$this$null");
        int n = EditGalleryFragment.INITIAL_CODE;
        EditGalleryFragment fragment = this.owner;
        EditGalleryViewModel viewModel = fragment.getViewModel();
        // Boxing the id matters if imageIds is a List: it selects remove(Object), which deletes
        // the matching id rather than the element at that index.
        viewModel.imageIds.remove(Integer.valueOf(uploadedImage.id));
        viewModel.refreshItems();
        AppUiUtils.showToastFromResource(fragment.requireContext(), 2131886393);
        return Unit.INSTANCE;
    }
}
