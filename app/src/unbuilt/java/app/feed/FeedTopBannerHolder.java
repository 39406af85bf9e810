package app.feed;

import android.widget.ViewFlipper;

import app.list.EpoxyViewHolder;
import cn.jalvatra.android.R;
import jvm.PropertyReference1Impl;
import jvm.Reflection;
import reflect.PropertyRef;

public final class FeedTopBannerHolder extends EpoxyViewHolder {
    /**
     * Order matters: 0 item, 1 rectangle, 2 viewflipper. Getters look up their reference by this
     * index.
     */
    public static final PropertyRef<Object>[] viewProperties;
    public final ViewBindingProperty item$delegate = viewById(R.id.item);
    public final ViewBindingProperty rectangle$delegate = viewById(R.id.rectangle);
    public final ViewBindingProperty viewflipper$delegate = viewById(R.id.viewflipper);

    static {
        PropertyReference1Impl itemProperty = new PropertyReference1Impl(FeedTopBannerHolder.class, "item", "getItem()Landroid/view/View;");
        Reflection.factory.getClass();
        PropertyReference1Impl rectangleProperty = new PropertyReference1Impl(FeedTopBannerHolder.class, "rectangle", "getRectangle()Landroid/view/View;");
        viewProperties = new PropertyRef[]{itemProperty, rectangleProperty, new PropertyReference1Impl(FeedTopBannerHolder.class, "viewflipper", "getViewflipper()Landroid/widget/ViewFlipper;")};
    }

    public final ViewFlipper getViewflipper() {
        // Index 2 must stay the viewflipper entry. Reordering the static array would cast the
        // wrong view here.
        PropertyRef<Object> propertyRef = viewProperties[2];
        return (ViewFlipper) this.viewflipper$delegate.getValue(this, propertyRef);
    }
}
