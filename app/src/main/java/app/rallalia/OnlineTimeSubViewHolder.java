/*
 * Epoxy holder for the time row, giving access to one TextView through a view-by-id delegate. The
 * static block builds the one property reference that OnlineTimeSubEpoxyBase passes to that
 * delegate as delegatedProperties[0].
 */
package app.rallalia;

import app.list.EpoxyViewHolder;

import cn.jalvatra.android.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OnlineTimeSubViewHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] delegatedProperties;

    public final EpoxyViewHolder.ViewBindingProperty timeTextView = EpoxyViewHolder.viewById(R.id.text);

    static {
        KProperty[] propertyRefs = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(OnlineTimeSubViewHolder.class, "timeTextVie", "getTimeTextVie()Landroid/widget/TextView;", 0);
        Reflection.property1(property);
        propertyRefs[0] = property;
        delegatedProperties = propertyRefs;
    }
}
