/*
 * Epoxy holder for a layout that holds a RecyclerView, reached through a view-by-id delegate. The
 * static block builds the one property reference that OnlineGroupEpoxyModel.bind passes to that
 * delegate as delegatedProperties[0].
 */
package app.rallalia;

import app.list.EpoxyViewHolder;

import cn.jalvatra.android.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class GroupRecyclerHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] delegatedProperties;

    public final EpoxyViewHolder.ViewBindingProperty groupRecycler = EpoxyViewHolder.viewById(R.id.recycler);

    static {
        KProperty[] propertyRefs = new KProperty[1];
        // Slot 0 is the only entry, so delegatedProperties has one element.
        PropertyReference1Impl property = new PropertyReference1Impl(GroupRecyclerHolder.class, "groupRecycler", "getGroupRecycler()Landroidx/recyclerview/widget/RecyclerView;", 0);
        Reflection.property1(property);
        propertyRefs[0] = property;
        delegatedProperties = propertyRefs;
    }
}
