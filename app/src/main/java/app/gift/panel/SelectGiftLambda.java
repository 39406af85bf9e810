/*
 * Selection callback for the gift grids. Given a GiftSpec, it finds that gift by id in the pager's
 * full list, clears the previously selected entry and marks the new one. It then refreshes the
 * grid adapters of the old and new pages, plus the pager itself.
 */
package app.gift.panel;

import cn.jalvatra.android.config.GiftSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectGiftLambda extends Lambda implements Function1 {
    public final GiftPagerAdapter $pagerAdapter;

    public SelectGiftLambda(GiftPagerAdapter giftPagerAdapter) {
        super(1);
        this.$pagerAdapter = giftPagerAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        GiftSpec giftSpec = (GiftSpec) obj;
        Intrinsics.checkNotNullParameter(giftSpec, "$this$null");
        GiftPagerAdapter giftPagerAdapter = this.$pagerAdapter;
        Iterator<GiftSpecInfo> it = giftPagerAdapter.gifts.iterator();
        // Index of the first gift with a matching id, or -1 when none matches.
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next().giftSpec.getId(), giftSpec.getId())) {
                break;
            }
            i++;
        }
        Iterator<GiftSpecInfo> it2 = giftPagerAdapter.gifts.iterator();
        // Index of the first gift already marked selected, or -1 when none is.
        int i1 = 0;
        while (true) {
            if (!it2.hasNext()) {
                i1 = -1;
                break;
            }
            else if (it2.next().selected) {
                break;
            } else {
                i1++;
            }
        }
        // eight gifts per page
        int i2 = i / 8;
        // Java division truncates toward zero, so -1 / 8 is 0: with no previous selection, page
        // 0's adapter is still refreshed. Selecting index 10 gives page 1.
        int i3 = i1 / 8;
        // Clearing before setting keeps the gift selected when it was already the selected one,
        // since both indices are then equal.
        if (i1 >= 0) {
            ((GiftSpecInfo) giftPagerAdapter.gifts.get(i1)).selected = false;
        }
        if (i >= 0) {
            ((GiftSpecInfo) giftPagerAdapter.gifts.get(i)).selected = true;
        }
        ArrayList<GiftItemAdapter> arrayList = giftPagerAdapter.gridAdapters;
        if (i2 >= 0) {
            GiftItemAdapter giftItemAdapter = (GiftItemAdapter) CollectionsKt.getOrNull(arrayList, i2);
            if (giftItemAdapter != null) {
                giftItemAdapter.notifyDataSetChanged();
            }
        }
        if (i3 >= 0) {
            GiftItemAdapter giftItemAdapter2 = (GiftItemAdapter) CollectionsKt.getOrNull(arrayList, i3);
            if (giftItemAdapter2 != null) {
                giftItemAdapter2.notifyDataSetChanged();
            }
        }
        // With POSITION_NONE, this pager notification also rebuilds the attached pages.
        giftPagerAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
