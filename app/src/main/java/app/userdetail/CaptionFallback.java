/*
 * Shared stateless function that maps an uploaded image to its caption, or to "_" when the caption
 * is null or empty.
 */
package app.userdetail;

import app.feed.UploadedImage;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaptionFallback extends Lambda implements Function1 {
    public static final CaptionFallback INSTANCE = new CaptionFallback();

    public CaptionFallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UploadedImage uploadedImage = (UploadedImage) obj;
        Intrinsics.checkNotNullParameter(uploadedImage, "it");
        String str = uploadedImage.caption;
        // For example, a caption of "" gives "_" and a caption of "Beach" gives "Beach".
        return (str == null || str.length() == 0) ? "_" : str;
    }
}
