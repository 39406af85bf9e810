/*
 * View holder for one exchange row. Six properties each find a view by resource id, and
 * delegatedProperties holds the matching Kotlin property references that a delegate receives when
 * it is read. Only getTypeIcon is exposed as a getter. IntegralExchangeModelBase.bind reads the
 * other five delegates directly, passing indexes 1 to 5 of this array.
 */
package app.profit;

import android.widget.ImageView;

import app.list.EpoxyViewHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class IntegralExchangeHolder extends EpoxyViewHolder {
    /**
     * Order is fixed: 0 icon, 1 title, 2 subtitle, 3 time, 4 left text, 5 cost text. bind depends
     * on these indexes, so reordering the array pairs a delegate with the wrong property
     * reference.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final EpoxyViewHolder.ViewBindingProperty typeIcon$delegate = EpoxyViewHolder.viewById(2131363392);
    public final EpoxyViewHolder.ViewBindingProperty titleTextView$delegate = EpoxyViewHolder.viewById(2131363345);
    public final EpoxyViewHolder.ViewBindingProperty subTitleTextView$delegate = EpoxyViewHolder.viewById(2131363244);
    public final EpoxyViewHolder.ViewBindingProperty timeTextView$delegate = EpoxyViewHolder.viewById(2131363332);
    public final EpoxyViewHolder.ViewBindingProperty leftIntegralTextView$delegate = EpoxyViewHolder.viewById(2131362617);
    public final EpoxyViewHolder.ViewBindingProperty costIntegralTextView$delegate = EpoxyViewHolder.viewById(2131362229);

    static {
        PropertyReference1Impl typeIconProperty = new PropertyReference1Impl(IntegralExchangeHolder.class, "typeIcon", "getTypeIcon()Landroid/widget/ImageView;", 0);
        delegatedProperties = new KProperty[]{typeIconProperty, new PropertyReference1Impl(IntegralExchangeHolder.class, "titleTextView", "getTitleTextView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(IntegralExchangeHolder.class, "subTitleTextView", "getSubTitleTextView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(IntegralExchangeHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(IntegralExchangeHolder.class, "leftIntegralTextView", "getLeftIntegralTextView()Landroid/widget/TextView;", 0), new PropertyReference1Impl(IntegralExchangeHolder.class, "costIntegralTextView", "getCostIntegralTextView()Landroid/widget/TextView;", 0)};
    }

    public final ImageView getTypeIcon() {
        KProperty<Object> kProperty1 = delegatedProperties[0];
        return (ImageView) this.typeIcon$delegate.getValue(this, kProperty1);
    }
}
