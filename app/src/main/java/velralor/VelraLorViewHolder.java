/*
 * Holds lazily bound views for one bill row: an icon and four text views, each behind a
 * ViewBindingProperty created from a view id. A static array of property references supplies the
 * KProperty that each delegate's getValue is called with. VelraLorItemModel reads the views
 * through that array.
 */
package velralor;

import android.widget.ImageView;

import app.list.EpoxyViewHolder;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class VelraLorViewHolder extends EpoxyViewHolder {
    /**
     * Shared by all holders and built once in the static block.
     */
    public static final KProperty<Object>[] viewProperties;
    public final ViewBindingProperty typeIcon$delegate;
    public final ViewBindingProperty titleTextView$delegate;
    public final ViewBindingProperty timeTextView$delegate;
    public final ViewBindingProperty leftIntegralTextView$delegate;
    public final ViewBindingProperty costIntegralTextView$delegate;

    static {
        // The index order is a contract. 0 is the icon, 1 the title, 2 the time, 3 the remaining
        // amount and 4 the cost. VelraLorItemModel reads by index, so reordering rebinds text to
        // the wrong view.
        KProperty[] properties = new KProperty[5];
        properties[0] = new PropertyReference1Impl(VelraLorViewHolder.class, "typeIcon", "getTypeIcon()Landroid/widget/ImageView;", 0);
        properties[1] = new PropertyReference1Impl(VelraLorViewHolder.class, "titleTextView", "getTitleTextView()Landroid/widget/TextView;", 0);
        properties[2] = new PropertyReference1Impl(VelraLorViewHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0);
        properties[3] = new PropertyReference1Impl(VelraLorViewHolder.class, "leftIntegralTextView", "getLeftIntegralTextView()Landroid/widget/TextView;", 0);
        properties[4] = new PropertyReference1Impl(VelraLorViewHolder.class, "costIntegralTextView", "getCostIntegralTextView()Landroid/widget/TextView;", 0);
        viewProperties = properties;
    }

    public VelraLorViewHolder() {
        super();
        // Each delegate gets its view id from the base class's viewById. The delegates line up
        // with viewProperties indices 0 to 4 in this same order.
        this.typeIcon$delegate = viewById(2131363392);
        this.titleTextView$delegate = viewById(2131363345);
        this.timeTextView$delegate = viewById(2131363332);
        this.leftIntegralTextView$delegate = viewById(2131362617);
        this.costIntegralTextView$delegate = viewById(2131362229);
    }

    /**
     * Reads the icon through property index 0, and VelraLorItemModel uses this getter for every
     * access to the icon.
     */
    public final ImageView getTypeIcon2() {
        KProperty<Object> property = VelraLorViewHolder.viewProperties[0];
        return (ImageView) this.typeIcon$delegate.getValue(this, property);
    }
}
