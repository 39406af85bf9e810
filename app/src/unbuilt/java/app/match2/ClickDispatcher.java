package app.match2;

import android.view.View;

import bd.k_2;

import cn.jalvatra.android.widget.grid.ImageGrid;

import grid.ImageGridAdapter;

/**
 * Shared click listener: kind 0 expects a MatchPagerAdapter target and any other kind expects an
 * ImageGrid, otherwise the cast fails.
 */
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
                k_2.f(matchPagerAdapter, "this$0");
                ad.l_2 listener = matchPagerAdapter.itemClickListener;
                if (listener != null) {
                    // Items are read at click time, so a list replaced since the page was built
                    // can map position to another user or past the end.
                    listener.m(matchPagerAdapter.items.get(position));
                    return;
                }
                return;
            }
            default: {
                ImageGrid imageGrid = (ImageGrid) target;
                int classInit = ImageGrid.CLASS_INIT;
                k_2.f(imageGrid, "this$0");
                ImageGridAdapter adapter = imageGrid.adapter;
                // Without an adapter the click is ignored.
                if (adapter != null) {
                    imageGrid.getContext();
                    adapter.onItemClick(position);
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
