/*
 * Holder for a local-video row. bindView records the row view as both view and item, and the
 * thumbnail, size and duration views are reached through viewById delegates. thumbProperties
 * supplies the property reference for each delegate in the order thumbImg, sizeTv, durationTv,
 * which LocalVideoModel.bind indexes as 0, 1 and 2.
 */
package app.profile.videobg;

import android.view.View;

import app.list.EpoxyViewHolder;
import cn.jalvatra.android.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LocalVideoViewHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] thumbProperties;
    public final ViewBindingProperty durationTv$delegate = viewById(R.id.duration_tv);
    /**
     * Null until bindView runs, and LocalVideoModel.bind throws if it is still null.
     */
    public View item;
    public final ViewBindingProperty sizeTv$delegate = viewById(R.id.size_tv);
    public final ViewBindingProperty thumbImg$delegate = viewById(R.id.thumb_img);

    static {
        PropertyReference1Impl thumbImgProperty = new PropertyReference1Impl(LocalVideoViewHolder.class, "thumbImg", "getThumbImg()Landroid/widget/ImageView;", 0);
        thumbProperties = new KProperty[]{thumbImgProperty, new PropertyReference1Impl(LocalVideoViewHolder.class, "sizeTv", "getSizeTv()Landroid/widget/TextView;", 0), new PropertyReference1Impl(LocalVideoViewHolder.class, "durationTv", "getDurationTv()Landroid/widget/TextView;", 0)};
    }

    @Override
    public final void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        view = itemView;
        this.item = itemView;
    }
}
