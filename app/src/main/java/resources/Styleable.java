package resources;

import cn.jalvatra.android.R;

/** The attribute sets the custom widgets read by index (declared in res/values/attrs_widgets.xml). */
public final class Styleable {

    /** Circular: 0 fill colour, 1 whether it is a full circle, 2 progress colour, 3 stroke width. */
    public static final int[] CircleProgressView = R.styleable.CircleProgressView;

    /** AspectLayout: 0 width/height ratio. */
    public static final int[] AspectLayout = R.styleable.AspectLayout;

    private Styleable() {
    }
}
