/*
 * Acts on a photo-source choice for SayHiReplyEditPage2. A value of 1 asks the lazily held
 * PhotoCapture controller for camera permission and hands the outcome to TakePhotoResultCallback.
 * A value of 2 opens PhotoPicker with SelectPhotoResultCallback. Both paths can end in the page's
 * handleSelectedImage.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;
import app.permission.PhotoCapture;
import kotlin.jvm.internal.Lambda;
import app.navigation.ModalRouter;
import app.localimage.PhotoPicker;
import kotlin.Unit;

public final class PhotoSourceChoiceCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage2 this$0;

    public PhotoSourceChoiceCallback(SayHiReplyEditPage2 sayHiReplyEditPage2) {
        super(1);
        this.this$0 = sayHiReplyEditPage2;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        SayHiReplyEditPage2 sayHiReplyEditPage2 = this.this$0;
        // Null, and any value other than 1 or 2, falls through and does nothing.
        if (num != null && num.intValue() == 1) {
            ((PhotoCapture) sayHiReplyEditPage2.controllerLazy.getValue()).requestCameraPermission(new TakePhotoResultCallback(sayHiReplyEditPage2));
        } else if (num != null && num.intValue() == 2) {
            sayHiReplyEditPage2.getClass();
            PhotoPicker.pick(ModalRouter.get(), sayHiReplyEditPage2.requireContext(), new SelectPhotoResultCallback(sayHiReplyEditPage2));
        }
        return Unit.INSTANCE;
    }
}
