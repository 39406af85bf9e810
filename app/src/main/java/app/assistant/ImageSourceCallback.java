/*
 * Acts on the answer from the image-source chooser for a SayHiReplyEditPage. A photo request goes
 * through the page's PhotoCapture controller with a TakePhotoCallback, and a device pick goes
 * through PhotoPicker with a SelectPhotoCallback; both callbacks are bound to the same page.
 */
package app.assistant;

import app.localimage.PhotoPicker;
import app.navigation.ModalRouter;
import app.permission.PhotoCapture;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageSourceCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage fragment;

    public ImageSourceCallback(SayHiReplyEditPage fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Integer selectImageFrom = (Integer) o;
        SayHiReplyEditPage localFragment = fragment;
        // 1 takes a photo, 2 picks one from the device
        if (selectImageFrom == null || selectImageFrom != 1) {
            // A null value, or any value other than 1 and 2, falls through and does nothing; the
            // null checks keep the unboxing from throwing.
            if (selectImageFrom != null && selectImageFrom == 2) {
                PhotoPicker.selectPhoto(ModalRouter.getInstance(), localFragment.getContext(), new SelectPhotoCallback(localFragment));
            }
        } else {
            ((PhotoCapture) localFragment.controllerLazy.getValue()).requestCameraPermission(new TakePhotoCallback(localFragment));
        }
        return Unit.INSTANCE;
    }
}
