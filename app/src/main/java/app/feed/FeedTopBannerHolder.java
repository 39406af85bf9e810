/*
 * Holder for the feed's top banner row, exposing its item, rectangle and view-flipper views
 * through viewById delegates. viewProperties holds one property reference per delegate, and a
 * delegate is read by passing the reference at the matching index. The array order item,
 * rectangle, viewflipper must therefore stay in step with the getters that index it.
 */
package app.feed;

import android.widget.ViewFlipper;

import app.list.EpoxyViewHolder;
import cn.jalvatra.android.R;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FeedTopBannerHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] viewProperties;
    public final ViewBindingProperty item$delegate = viewById(R.id.item);
    public final ViewBindingProperty rectangle$delegate = viewById(R.id.rectangle);
    public final ViewBindingProperty viewflipper$delegate = viewById(R.id.viewflipper);
    /** The item and rectangle delegates under the names FeedTopBannerEpoxyModel binds. */
    public final ViewBindingProperty item = this.item$delegate;
    public final ViewBindingProperty rectangle = this.rectangle$delegate;

    static {
        PropertyReference1Impl itemProperty = new PropertyReference1Impl(FeedTopBannerHolder.class, "item", "getItem()Landroid/view/View;", 0);
        PropertyReference1Impl rectangleProperty = new PropertyReference1Impl(FeedTopBannerHolder.class, "rectangle", "getRectangle()Landroid/view/View;", 0);
        viewProperties = new KProperty[]{itemProperty, rectangleProperty, new PropertyReference1Impl(FeedTopBannerHolder.class, "viewflipper", "getViewflipper()Landroid/widget/ViewFlipper;", 0)};
    }

    public final ViewFlipper getViewflipper() {
        // Index 2 is the viewflipper reference, the last one built in the static block. Reordering
        // the array would hand this delegate the wrong reference.
        KProperty<Object> propertyRef = viewProperties[2];
        return (ViewFlipper) this.viewflipper$delegate.getValue(this, propertyRef);
    }

    /** getViewflipper under the name FeedTopBannerEpoxyModel calls. */
    public final ViewFlipper getViewflipper2() {
        return getViewflipper();
    }
}
