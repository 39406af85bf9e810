/*
 * Takes the UploadedImage it is invoked with, which must be non-null or the check throws. It calls
 * the owning fragment's layoutId with a zero value and an OpenGalleryAction bound to that fragment
 * and image; OpenGalleryAction builds the gallery navigation.
 */
package app.gallery;

import kotlin.jvm.functions.Function1;

import app.feed.UploadedImage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DelayedGalleryAction extends Lambda implements Function1 {

    public final EditGalleryFragment owner;

    public DelayedGalleryAction(EditGalleryFragment fragment) {
        super(1);
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadedImage uploadedImage = (UploadedImage) obj;
        Intrinsics.checkNotNullParameter(uploadedImage, "$this$null");
        int n = EditGalleryFragment.INITIAL_CODE;
        EditGalleryFragment fragment = this.owner;
        fragment.layoutId(0L, new OpenGalleryAction(fragment, uploadedImage));
        return Unit.INSTANCE;
    }
}
