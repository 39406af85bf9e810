/*
 * Maps an UploadedImage to its caption. It returns "_" when the caption is null or empty, so the
 * result is never empty. The function is stateless and is shared through INSTANCE.
 */
package app.feed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class EmptyCaptionFallback extends Lambda implements Function1 {
    public static final EmptyCaptionFallback INSTANCE = new EmptyCaptionFallback();

    @Override
    public final Object invoke(Object obj) {
        UploadedImage it = (UploadedImage) obj;
        String caption = it.caption;
        if (caption == null || caption.length() == 0) {
            return "_";
        }
        return caption;
    }

    public EmptyCaptionFallback() {
        super(1);
    }
}
