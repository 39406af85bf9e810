/*
 * Supplies ViewPager pages for a list of VIP privilege entries, each page a view with a title, a
 * description and an icon. instantiateItem inflates a page, fills it from the entry, adds it to
 * the container and returns the view itself as the page key. isViewFromObject compares by
 * equality, and destroyItem removes that same view.
 */
package app.pay.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mobile.auth.R;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

import app.payment.ChargeVipStyleData;
import app.permission.SvgaHelper;
import location.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class VipPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final List<ChargeVipStyleData> items;

    public VipPagerAdapter(List<ChargeVipStyleData> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.items = list;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        viewGroup.removeView(object instanceof View ? (View) object : null);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        List<ChargeVipStyleData> items = this.items;
        // Fall back to the first page when the position is out of range
        ChargeVipStyleData data = (ChargeVipStyleData) CollectionsKt.getOrNull(items, position);
        if (data == null) {
            data = (ChargeVipStyleData) CollectionsKt.first(items);
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(container.context)");
        View view = AppUtilsKt.inflate(2131558811, inflater, container);
        ((TextView) view.findViewById(R.id.title)).setText(data.titleId);
        ((TextView) view.findViewById(2131362277)).setText(data.descId);
        SVGAImageView iconImageSvga = (SVGAImageView) view.findViewById(2131362531);
        ImageView iconImage = (ImageView) view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(iconImage, "iconImage");
        String iconSvga = data.iconSvga;
        // Show the static icon only when there is no SVGA animation
        iconImage.setVisibility(iconSvga.length() == 0 ? View.VISIBLE : View.GONE);
        Intrinsics.checkNotNullExpressionValue(iconImageSvga, "iconImageSvga");
        iconImageSvga.setVisibility(iconSvga.length() > 0 ? View.VISIBLE : View.GONE);
        if (iconSvga.length() == 0) {
            Glide.with(iconImage).load(data.iconId).into(iconImage);
        } else {
            SvgaHelper.loadSvga(iconImageSvga, iconSvga, null, false, 14);
        }
        // The page is attached before it is returned, because the pager expects instantiateItem to
        // add the view it hands back.
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }
}
