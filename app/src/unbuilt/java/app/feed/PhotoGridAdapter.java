package app.feed;

import app.grid.GridImageAdapter;
import java.util.ArrayList;

public final class PhotoGridAdapter extends GridImageAdapter {
    public final DiscoverFeedModel controller;

    public PhotoGridAdapter(ArrayList list, DiscoverFeedModel controller) {
        super(list);
        this.controller = controller;
    }

    @Override
    public final void onPhotoClicked(int i) {
        ad.l_2 function1 = controller.onPhotoSelected;
        if (function1 != null) {
            function1.m(Integer.valueOf(i));
        }
    }
}
