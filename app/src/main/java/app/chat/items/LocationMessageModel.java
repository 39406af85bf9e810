/*
 * Epoxy model for a chat location row: bindHolder writes the description text and loads the map
 * image through Glide with a centre crop and rounded bottom corners. The holder finds the text
 * view and image view once, and bindHolder throws if either is still null.
 */
package app.chat.items;
import cn.jalvatra.android.R;

import java.util.Objects;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

public abstract class LocationMessageModel extends BaseItemModel {
    public String description;
    public String imageUrl;

    @Override
    public final int getMeLayout() {
        return R.layout.tt_item_location_me;
    }

    @Override
    public final int getOtherLayout() {
        return R.layout.tt_item_location_other;
    }

    @Override
    public final void bindHolder(TTItemAvatarUI itemHolder) {
        LocationMessageHolder holder = (LocationMessageHolder) itemHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        TextView desc = holder.descView;
        if (desc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("desc");
            throw null;
        }
        // Set description
        desc.setText(this.description);

        ImageView detailImage = holder.detailImage;
        if (detailImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailImage");
            throw null;
        }
        float dp2Px12 = SizeUtils.dp2px(12);
        // isMe is read by casting to LocationMessageModelImpl, so any other subclass fails here
        // with a ClassCastException.
        boolean isMe = ((LocationMessageModelImpl) this).isMe;
        float meBottom = isMe ? 0.0f : dp2Px12;
        float otherBottom = !isMe ? 0.0f : dp2Px12;

        // In Glide's top-left, top-right, bottom-right, bottom-left order, the top corners stay
        // square; the bottom-left is rounded by 12dp for the local user's messages and the
        // bottom-right for others'.
        RequestBuilder apply = Glide.with(detailImage).load(this.imageUrl).apply(
                new RequestOptions().transform(
                        new CenterCrop(), new GranularRoundedCorners(0.0f, 0.0f, meBottom, otherBottom)
                )
        );
        apply.into(detailImage);
    }

    public static final class LocationMessageHolder extends TTItemAvatarUI {
        public TextView descView;
        public ImageView detailImage;

        @Override
        public final void onItemViewReady(View itemView) {
            // itemView is pointed at the view with id item; a layout that lacks it throws a
            // NullPointerException.
            this.itemView = Objects.requireNonNull(itemView.findViewById(R.id.item), "itemView.findViewById(R.id.item)");

            View descFind = itemView.findViewById(R.id.desc);
            Intrinsics.checkNotNullExpressionValue(descFind, "itemView.findViewById(R.id.desc)");
            this.descView = (TextView) descFind;

            View detailImageFind = itemView.findViewById(R.id.detailImage);
            Intrinsics.checkNotNullExpressionValue(detailImageFind, "itemView.findViewById(R.id.detailImage)");
            this.detailImage = (ImageView) detailImageFind;
        }
    }
}
