/*
 * Pager adapter that splits a flat gift list into pages of eight, each page a GridView backed by
 * its own GiftItemAdapter. loadGifts must run before pages are shown: it rebuilds pageViews and
 * gridAdapters, which share index positions, and instantiateItem only attaches the prebuilt view
 * for a position. SelectGiftLambda reads gifts and gridAdapters to move the selection and refresh
 * the affected pages.
 */
package app.gift.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import cn.jalvatra.android.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class GiftPagerAdapter extends PagerAdapter {
    /**
     * Starts empty, so getCount is 0 until loadGifts supplies a list.
     */
    public List<GiftSpecInfo> gifts = CollectionsKt.emptyList();
    public final ArrayList gridAdapters = new ArrayList();
    public final ArrayList pageViews = new ArrayList();

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        View view = null;
        if (obj instanceof View) {
            view = (View) obj;
        }
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public final int getCount() {
        // eight gifts per page, plus a page for the remainder
        return (this.gifts.size() / 8) + (this.gifts.size() % 8 > 0 ? 1 : 0);
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and re-instantiate every page after
        // notifyDataSetChanged, which is how a new loadGifts result reaches the screen.
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        return Intrinsics.areEqual(view, obj instanceof View ? (View) obj : null);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Views come from pageViews rather than being inflated here, so a position must be below
        // the count computed by the last loadGifts.
        View view = (View) this.pageViews.get(i);
        viewGroup.addView(view);
        return view;
    }

    public final void loadGifts(Context context, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.gifts = list;
        int count = getCount();
        this.pageViews.clear();
        this.gridAdapters.clear();
        int i = 0;
        while (i < count) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.page_gifs, (ViewGroup) null, false);
            View gridViewItem = inflate.findViewById(R.id.giftsGridView);
            Intrinsics.checkNotNullExpressionValue(gridViewItem, "itemView.findViewById(R.id.giftsGridView)");
            GridView gridView = (GridView) gridViewItem;
            int i2 = i * 8;
            i++;
            int i3 = i * 8;
            // Clamps the last page's end. With 17 gifts the third page would end at 24 and is cut
            // to 17, giving the range 16 to 17.
            if (i3 > this.gifts.size() - 1) {
                i3 = this.gifts.size();
            }
            // The page adapter holds the same GiftSpecInfo objects as gifts, so a selected flag
            // that SelectGiftLambda changes shows on that page's next bind.
            List<GiftSpecInfo> subList = this.gifts.subList(i2, i3);
            Intrinsics.checkNotNullParameter(subList, "giftsOnThisPage");
            GiftItemAdapter giftItemAdapter = new GiftItemAdapter(subList);
            giftItemAdapter.onGiftSelected = new SelectGiftLambda(this);
            gridView.setAdapter(giftItemAdapter);
            this.gridAdapters.add(giftItemAdapter);
            this.pageViews.add(inflate);
        }
        notifyDataSetChanged();
    }
}
