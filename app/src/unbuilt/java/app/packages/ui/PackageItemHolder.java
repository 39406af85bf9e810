package app.packages.ui;

import bd.s_2;

import gd.h_2;

import app.list.EpoxyViewHolder;

public final class PackageItemHolder extends EpoxyViewHolder {
    /**
     * The order is fixed: PackageItemModel reads index 0 for the icon, 1 for the title and 2 for
     * the count.
     */
    public static final h_2<Object>[] properties = new h_2[] {
            new s_2(PackageItemHolder.class, "iconImage", "getIconImage()Landroid/widget/ImageView;"),
            new s_2(PackageItemHolder.class, "titleText", "getTitleText()Landroid/widget/TextView;"),
            new s_2(PackageItemHolder.class, "countText", "getCountText()Landroid/widget/TextView;")
    };

    public final ViewBindingProperty iconImage;
    public final ViewBindingProperty titleText;
    public final ViewBindingProperty countText;

    /**
     * Each property is tied to one view id here, in the same order as properties.
     */
    public PackageItemHolder() {
        super();
        this.iconImage = viewById(2131362528);
        this.titleText = viewById(2131363344);
        this.countText = viewById(2131362235);
    }
}
