/*
 * Holds the three views of one package row, each wrapped in a ViewBindingProperty built from a
 * view id in the constructor and read back through the matching entry of the properties array.
 */
package app.packages.ui;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.list.EpoxyViewHolder;

public final class PackageItemHolder extends EpoxyViewHolder {
    /**
     * PackageItemModel.bind reads entries 0, 1 and 2 for the icon, title and count, so the order
     * here must match the fields below.
     */
    public static final KProperty<Object>[] properties = new KProperty[] {
            new PropertyReference1Impl(PackageItemHolder.class, "iconImage", "getIconImage()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(PackageItemHolder.class, "titleText", "getTitleText()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(PackageItemHolder.class, "countText", "getCountText()Landroid/widget/TextView;", 0)
    };

    public final ViewBindingProperty iconImage;
    public final ViewBindingProperty titleText;
    public final ViewBindingProperty countText;

    public PackageItemHolder() {
        super();
        this.iconImage = viewById(2131362528);
        this.titleText = viewById(2131363344);
        this.countText = viewById(2131362235);
    }
}
