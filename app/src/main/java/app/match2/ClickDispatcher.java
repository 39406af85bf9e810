/*
 * Click listener shared by two kinds of views. Kind 0 treats the target as a MatchPagerAdapter and
 * passes the user at the stored position to its item listener. Any other kind treats the target as
 * an ImageGrid and forwards the image click to the grid's adapter. The target is cast without a
 * type check, so its class must match the kind it was built with.
 */
package app.match2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.widget.grid.ImageGrid;

import imagegrid.ImageGridAdapter;
import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MatchPagerAdapter matchPagerAdapter = (MatchPagerAdapter) target;
                Intrinsics.checkNotNullParameter(matchPagerAdapter, "this$0");
                Function1 listener = matchPagerAdapter.itemClickListener;
                if (listener != null) {
                    // The user is looked up when the click happens, not when the listener was
                    // built, so it comes from the list the adapter holds at that moment.
                    listener.invoke(matchPagerAdapter.items.get(position));
                    return;
                }
                return;
            }
            default: {
                ImageGrid imageGrid = (ImageGrid) target;
                // Reading the static field forces ImageGrid's class initialisation before its
                // members are used.
                int classInit = ImageGrid.CLASS_INIT;
                Intrinsics.checkNotNullParameter(imageGrid, "this$0");
                ImageGridAdapter adapter = imageGrid.adapter;
                if (adapter != null) {
                    imageGrid.getContext();
                    adapter.onItemImageClick(imageGrid, position);
                    return;
                }
                return;
            }
        }
    }

    public ClickDispatcher(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }
}
