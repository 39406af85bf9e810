/*
 * Holds the three TextViews of a consume log row, each found by its view id through
 * EpoxyViewHolder.viewById. The static viewProperties array gives each delegate a Kotlin property
 * reference, which ConsumeLogModel.bind passes to getValue.
 */
package velralor;

import app.list.EpoxyViewHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ConsumeLogViewHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] viewProperties;

    public final EpoxyViewHolder.ViewBindingProperty costView = EpoxyViewHolder.viewById(2131362230);

    public final EpoxyViewHolder.ViewBindingProperty titleView = EpoxyViewHolder.viewById(2131363345);

    public final EpoxyViewHolder.ViewBindingProperty timeView = EpoxyViewHolder.viewById(2131363332);

    static {
        // The order time, title, cost fixes the indices 0, 1 and 2 that ConsumeLogModel.bind
        // reads.
        KProperty[] propertyRefArr = new KProperty[3];
        PropertyReference1Impl timeProperty = new PropertyReference1Impl(ConsumeLogViewHolder.class, "time", "getTime()Landroid/widget/TextView;", 0);
        propertyRefArr[0] = timeProperty;
        PropertyReference1Impl property = new PropertyReference1Impl(ConsumeLogViewHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0);
        propertyRefArr[1] = property;
        property = new PropertyReference1Impl(ConsumeLogViewHolder.class, "cost", "getCost()Landroid/widget/TextView;", 0);
        propertyRefArr[2] = property;
        viewProperties = propertyRefArr;
    }
}
