/*
 * A GridImageAdapter that passes the index of a tapped photo to the model's onPhotoSelected. It
 * does nothing when that callback is null.
 */
package app.feed;

import app.grid.GridImageAdapter;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class PhotoGridAdapter extends GridImageAdapter {
    public final DiscoverFeedModel controller;

    public PhotoGridAdapter(ArrayList list, DiscoverFeedModel controller) {
        super(list);
        // Keeping the model instead of the callback means that onPhotoSelected is read at tap
        // time.
        this.controller = controller;
    }

    @Override
    public final void onPhotoClicked(int i) {
        Function1 function1 = controller.onPhotoSelected;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i));
        }
    }
}
