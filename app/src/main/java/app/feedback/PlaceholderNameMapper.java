/*
 * Shared stateless mapper from an UploadedImage to its local path; a null or empty path maps to
 * "_", while "/a/b.jpg" maps to itself.
 */
package app.feedback;

import kotlin.jvm.functions.Function1;

import app.feed.UploadedImage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderNameMapper extends Lambda implements Function1 {
    public static final PlaceholderNameMapper INSTANCE = new PlaceholderNameMapper();

    public PlaceholderNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UploadedImage uploadedImage = (UploadedImage) obj;
        Intrinsics.checkNotNullParameter(uploadedImage, "it");
        String str = uploadedImage.path;
        if (str == null || str.length() == 0) {
            return "_";
        }
        return str;
    }
}
