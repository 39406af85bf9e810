package app.feedback;

import app.feed.UploadedImage;

import bd.Intrinsics;
import bd.Lambda;

import ad.Function1;

import pc.Unit;

/**
 * Handles a tap on an uploaded image by queuing the gallery opening through runDelayed with zero
 * delay.
 */
public final class DelayedReloadHandler extends Lambda implements Function1 {
    public final FeedbackFragment fragment;

    public DelayedReloadHandler(FeedbackFragment feedbackFragment) {
        super(1);
        this.fragment = feedbackFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadedImage uploadedImage = (UploadedImage) obj;
        Intrinsics.f(uploadedImage, "$this$null");
        FeedbackFragment fragment = this.fragment;
        fragment.getClass();
        // The gallery is opened from the queued action rather than inside this callback.
        fragment.runDelayed(0L, new OpenGalleryAction(fragment, uploadedImage));
        return Unit.a;
    }
}
