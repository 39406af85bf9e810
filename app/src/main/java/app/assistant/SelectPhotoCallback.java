/*
 * Callback for PhotoPicker.selectPhoto: it receives the picker's SelectImageContext and passes the
 * chosen path to SayHiReplyEditPage.handleSelectedImage for the page it was built with.
 */
package app.assistant;

import app.localimage.SelectImageContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectPhotoCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage fragment;

    public SelectPhotoCallback(SayHiReplyEditPage fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        SelectImageContext selectPhoto = (SelectImageContext) o;
        // A null context throws here, before the page is touched.
        Intrinsics.checkNotNullParameter(selectPhoto, "$this$selectPhoto");
        SayHiReplyEditPage.handleSelectedImage(fragment, selectPhoto.path);
        return Unit.INSTANCE;
    }
}
