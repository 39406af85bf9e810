/*
 * Binds the location response row: a status line built from a pronoun and locationInfo, a preview
 * image loaded from previewUrl, and a tap handler on the inner item view. The base class's
 * bindView first wires the avatar and a row click, then calls bindHolder here. bindHolder clears
 * that row click, so only the inner view reacts to taps. The man flag picks 他 or 她 as the pronoun
 * passed into the formatted string.
 */
package app.chat.items;
import cn.jalvatra.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.list.EpoxyViewHolder;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class LocationRespModel extends BaseAvatarItemModel {

    public boolean man;

    public String previewUrl;

    public String locationInfo;

    @Override
    public final int getMeLayout() {
        return 2131559017;
    }

    @Override
    public final int getOtherLayout() {
        return 2131559018;
    }

    @Override
    public final void bindHolder(TTItemAvatarUI holder) {
        // The holder must be a LocationRespHolder; any other type throws ClassCastException.
        LocationRespHolder respHolder = (LocationRespHolder) holder;
        // set status text
        var pronoun = man ? "他" : "她";
        ((TextView) respHolder.statusText.getValue(respHolder, LocationRespHolder.holderProperties[2]))
                .setText(Utils.getApp().getString(2131886962, pronoun, locationInfo));
        // set image
        var round =
                new GranularRoundedCorners(SizeUtils.dp2px(20.0F), SizeUtils.dp2px(20.0F), 0.0F, 0.0F);
        // CenterCrop runs before the rounding, so the 20 dp corners are cut on the cropped image;
        // only the two top corners are rounded, and the bottom ones stay square (0).
        Glide.with((ImageView) respHolder.location.getValue(respHolder, LocationRespHolder.holderProperties[1]))
                .load(previewUrl)
                .transform(new CenterCrop(), round)
                .into((ImageView) respHolder.location.getValue(respHolder, LocationRespHolder.holderProperties[1]));
        // set action
        respHolder.getItemView().setOnClickListener(null);
        // Index 0 of holderProperties is the item property; 1 and 2 are location and statusText,
        // matching each getValue call above.
        var itemView = (View) respHolder.item.getValue(respHolder, LocationRespHolder.holderProperties[0]);
        // When the lookup yields null, the row is left with no tap handler at all.
        if (itemView != null) {
            itemView.setOnClickListener(new LocationClickListener(itemView, itemView, this));
        }
    }

    public static final class LocationRespHolder extends TTItemAvatarUI {

        /**
         * The order must match the indexes used in bindHolder: item, location, statusText.
         */
        public static final KProperty<Object>[] holderProperties = new KProperty[] {
                new PropertyReference1Impl(LocationRespHolder.class, "item", "getItem()Landroid/view/View;", 0),
                new PropertyReference1Impl(LocationRespHolder.class, "location", "getLocation()Landroid/widget/ImageView;", 0),
                new PropertyReference1Impl(LocationRespHolder.class, "statusText", "getStatusText()Landroid/widget/TextView;", 0)
        };

        public final EpoxyViewHolder.ViewBindingProperty item = EpoxyViewHolder.viewById(R.id.ttui_base_in);

        public final EpoxyViewHolder.ViewBindingProperty location = EpoxyViewHolder.viewById(R.id.ttui_preview_iv);

        public final EpoxyViewHolder.ViewBindingProperty statusText = EpoxyViewHolder.viewById(R.id.ttui_description4);

    }

}
