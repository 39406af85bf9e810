package app.feed;

public final class EmptyCaptionFallback extends bd.l_2 implements ad.l_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final EmptyCaptionFallback INSTANCE = new EmptyCaptionFallback();

    @Override
    public final Object m(Object obj) {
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
