/*
 * Click listener shared by two feedback controls, chosen by mode: mode 0 publishes a null result
 * from the fragment, and any other mode opens the photo picker, which hands the chosen photo to
 * PhotoSelectedHandler.
 */
package app.feedback;

import android.view.View;

import app.localimage.PhotoPicker;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedbackFragment fragment;

    @Override
    public final void onClick(View view) {
        FeedbackFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.publishResult(null);
                return;
            // Every nonzero mode lands here, e.g. 1 or 5.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PhotoPicker.selectPhoto(fragment.getRouter(), fragment.requireContext(), new PhotoSelectedHandler(fragment));
                return;
        }
    }

    public OptionClickListener(FeedbackFragment feedbackFragment, int n) {
        this.mode = n;
        this.fragment = feedbackFragment;
    }
}
