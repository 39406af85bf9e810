/*
 * Callback taking an UploadedImage: it fails the not-null check on a null image, otherwise hands
 * the FeedbackFragment's runDelayed a zero delay and an OpenGalleryAction for that image.
 */
package app.feedback;

import app.feed.UploadedImage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DelayedReloadHandler extends Lambda implements Function1 {
    public final FeedbackFragment fragment;

    public DelayedReloadHandler(FeedbackFragment feedbackFragment) {
        super(1);
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadedImage uploadedImage = (UploadedImage) obj;
        Intrinsics.checkNotNullParameter(uploadedImage, "$this$null");
        FeedbackFragment fragment = this.fragment;
        fragment.getClass();
        fragment.runDelayed(0L, new OpenGalleryAction(fragment, uploadedImage));
        return Unit.INSTANCE;
    }
}
