/*
 * Grid adapter that renders one page of gifts. Each row view is inflated once from item_gift_view,
 * its child views are cached in a GiftItemHolder stored as the view's tag, and getView fills them
 * from the GiftSpecInfo at that position. The icon is loaded with Glide and the selected flag
 * marks the icon. A positive package count replaces the price with an "X" count badge. Clicks go
 * to a DispatchClickListener built with this adapter and the item.
 */
package app.gift.panel;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.userdetail.DispatchClickListener;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.GiftSpec;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class GiftItemAdapter extends BaseAdapter {

    public final List<GiftSpecInfo> gifts;
    /**
     * Set by the owner after construction; GiftPagerAdapter installs a SelectGiftLambda here.
     */
    public Function1<? super GiftSpec, Unit> onGiftSelected;

    public GiftItemAdapter(List list) {
        this.gifts = list;
    }

    @Override
    @SuppressLint({"InflateParams", "SetTextI18n"})
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Recycled views keep their tag, so the findViewById lookups below run only for freshly
        // inflated rows.
        if (view == null) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_view, viewGroup, false);
        } else {
            inflate = view;
        }
        Object tag = inflate.getTag();
        // A tag of any other type is treated as absent, and a new holder is built.
        if (!(tag instanceof GiftItemHolder)) {
            tag = null;
        }
        GiftItemHolder giftItemHolder = (GiftItemHolder) tag;
        if (giftItemHolder == null) {
            ImageView iconView = (ImageView) inflate.findViewById(R.id.img_gift);
            LinearLayout giftLayout = (LinearLayout) inflate.findViewById(R.id.gift);
            TextView titleView = (TextView) inflate.findViewById(R.id.tv_mark);
            TextView priceView = (TextView) inflate.findViewById(R.id.tv_price);
            TextView countView = (TextView) inflate.findViewById(R.id.tv_count);
            Intrinsics.checkNotNullExpressionValue(iconView, "icon");
            Intrinsics.checkNotNullExpressionValue(titleView, "title");
            Intrinsics.checkNotNullExpressionValue(priceView, "price");
            Intrinsics.checkNotNullExpressionValue(giftLayout, "gift");
            Intrinsics.checkNotNullExpressionValue(countView, "count");
            giftItemHolder = new GiftItemHolder(iconView, titleView, priceView, giftLayout, countView);
        }
        GiftSpecInfo giftSpecInfo = (GiftSpecInfo) this.gifts.get(i);
        GiftSpec giftSpec = giftSpecInfo.giftSpec;
        RequestBuilder<Drawable> requestBuilder = Glide.with(giftItemHolder.icon).load(giftSpec.getIcon());
        ImageView icon = giftItemHolder.icon;
        requestBuilder.into(icon);
        // Selection lives on the GiftSpecInfo, so a rebind after notifyDataSetChanged shows the
        // latest selection.
        icon.setSelected(giftSpecInfo.selected);
        giftItemHolder.title.setText(giftSpec.getName());
        giftItemHolder.price.setText(new StringBuilder().append(giftSpec.getPrice()).append("钻石").toString());
        int i1 = 0;
        // 8 is View.GONE and 0 is View.VISIBLE. For numberAtPackage 3 the price hides and the
        // count shows "X3"; for 0 the price shows and the count hides.
        giftItemHolder.price.setVisibility(giftSpecInfo.numberAtPackage > 0 ? 8 : 0);
        giftItemHolder.count.setText(new StringBuilder().append("X").append(giftSpecInfo.numberAtPackage).toString());
        TextView count = giftItemHolder.count;
        if (giftSpecInfo.numberAtPackage <= 0) {
            i1 = 8;
        }
        count.setVisibility(i1);
        // A new listener is attached on every bind, so it always carries the item now at this
        // position.
        inflate.setOnClickListener(new DispatchClickListener(this, 2, giftSpecInfo));
        inflate.setTag(giftItemHolder);
        return inflate;
    }

    @Override
    public final int getCount() {
        return this.gifts.size();
    }

    @Override
    public final Object getItem(int i) {
        // Out-of-range positions yield null instead of throwing, unlike getView, which indexes
        // gifts directly.
        GiftSpecInfo giftSpecInfo = (GiftSpecInfo) CollectionsKt.getOrNull(this.gifts, i);
        return giftSpecInfo != null ? giftSpecInfo.giftSpec : null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }
}
