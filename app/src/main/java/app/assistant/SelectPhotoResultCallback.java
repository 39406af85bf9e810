/*
 * Receives the image chosen through PhotoPicker and passes its path to SayHiReplyEditPage2's
 * handleSelectedImage.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.localimage.SelectImageContext;
import kotlin.Unit;

public final class SelectPhotoResultCallback extends Lambda implements Function1 {
    public final SayHiReplyEditPage2 this$0;

    public SelectPhotoResultCallback(SayHiReplyEditPage2 sayHiReplyEditPage2) {
        super(1);
        this.this$0 = sayHiReplyEditPage2;
    }

    @Override // ad.Function1
    public final Object invoke(Object obj) {
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        // Throws at once on a null selection context, before path is read.
        Intrinsics.checkNotNullParameter(selectImageContext, "$this$selectPhoto");
        // The path is passed through as-is; this callback does no checks of its own on it.
        SayHiReplyEditPage2.access$handleSelectedImage(this.this$0, selectImageContext.path);
        return Unit.INSTANCE;
    }
}
