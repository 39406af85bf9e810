package app.feed;

import android.content.Context;

import ad.Function1;
import app.localimage.SelectImageContext;
import bd.Lambda;
import pc.Unit;

/**
 * Uses the context carried by the selection, not the fragment's. The path is passed on without a
 * null check.
 */
public final class SelectPhotoCallback extends Lambda implements Function1<SelectImageContext, Unit> {

    public final NewFeedFragment fragment;

    @Override
    public Unit invoke(SelectImageContext selectImageContext) {
        SelectImageContext i = selectImageContext;

        int index = NewFeedFragment.initialIndex;
        var f = fragment;

        var vm = f.getViewModel();
        Context ctx = i.context;

        {
            String path = i.path;
            bb.a_2.j(g6.b_2.i(vm), null, new ImageUploadCoroutine(path, vm, ctx, null), 3);
        }

        return Unit.INSTANCE;
    }


    public SelectPhotoCallback(NewFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
