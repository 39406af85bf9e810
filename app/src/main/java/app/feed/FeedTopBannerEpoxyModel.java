/*
 * Binds a flipper of ad images at the top of the feed. Each bind clears the flipper and hides the
 * banner and its rectangle when there are no ads. Otherwise it shows them, then inflates one page
 * per ad, loads the ad image with Glide and attaches an AdsItemClickListener. Flipping starts only
 * with two or more ads and stops on detach. onAdsClick is the callback those listeners reach.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import cn.jalvatra.android.app.AdsItem;
import kotlin.Unit;

import java.util.List;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;

public abstract class FeedTopBannerEpoxyModel extends EpoxyModelWithHolder<FeedTopBannerHolder> {

    public List<AdsItem> adsItems;
    public Function1<? super AdsItem, Unit> onAdsClick;

    @Override
    public final int getDefaultLayout() {
        return 2131558655;
    }

    @Override
    public final void bind(FeedTopBannerHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Clearing first makes a rebind replace the old pages instead of appending to them.
        holder.getViewflipper2().removeAllViews();
        List<AdsItem> list = adsItems;
        // A null list and an empty list both hide the banner, and the flipper is already empty
        // from the clear above.
        if (list == null || list.isEmpty()) {
            ((View) holder.item.getValue(holder, FeedTopBannerHolder.viewProperties[0])).setVisibility(8);
            ((View) holder.rectangle.getValue(holder, FeedTopBannerHolder.viewProperties[1])).setVisibility(8);
            return;
        }
        ((View) holder.item.getValue(holder, FeedTopBannerHolder.viewProperties[0])).setVisibility(0);
        ((View) holder.rectangle.getValue(holder, FeedTopBannerHolder.viewProperties[1])).setVisibility(0);
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // i counts up from 0 and goes negative only on int overflow, where Kotlin's index
            // check throws.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AdsItem adsItem = (AdsItem) obj;
            // The page is inflated with no parent and then added to the flipper explicitly.
            View inflate = LayoutInflater.from(holder.getViewflipper2().getContext()).inflate(2131558768, (ViewGroup) null);
            holder.getViewflipper2().addView(inflate);
            ImageView imageView = (ImageView) inflate.findViewById(2131362034);
            Glide.with(imageView).load(adsItem.getImageUrl()).into(imageView);
            imageView.setOnClickListener(new AdsItemClickListener(imageView, imageView, this, adsItem));
            i = i2;
        }
        // With one ad the image stays fixed; with three ads, for example, the flipper cycles
        // through all three.
        if (list.size() > 1) {
            holder.getViewflipper2().startFlipping();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(FeedTopBannerHolder feedTopBannerHolder) {
        Intrinsics.checkNotNullParameter(feedTopBannerHolder, "holder");
        // Stopping on detach keeps the flipper idle off screen. A later bind with more than one ad
        // starts it again.
        feedTopBannerHolder.getViewflipper2().stopFlipping();
    }
}
