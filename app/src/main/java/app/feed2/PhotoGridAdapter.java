/*
 * A grid adapter over the photo items that bind builds. It forwards the index of a tapped photo to
 * the model's onPhotoClick.
 */
package app.feed2;

import imagegrid.GridImageAdapter;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class PhotoGridAdapter extends GridImageAdapter {
    public final FeedEpoxyModel model;

    public PhotoGridAdapter(ArrayList arrayList, FeedEpoxyModel feedEpoxyModel) {
        super(arrayList);
        this.model = feedEpoxyModel;
    }

    @Override
    public final void notifyPhotoClicked(int i) {
        // Read on each tap; a null callback makes the tap do nothing.
        Function1 function1 = this.model.onPhotoClick;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i));
        }
    }
}
