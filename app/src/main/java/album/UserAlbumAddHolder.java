/*
 * Holds the add card view for the add model. addBtn is found lazily by id through BindingHolder,
 * and viewProperties supplies the property reference that its getValue call needs.
 */
package album;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Reflection;

import list.BindingHolder;

public final class UserAlbumAddHolder extends BindingHolder {
    public static final KProperty<Object>[] viewProperties;
    public final BindingHolder.ViewBindingProperty addBtn = BindingHolder.viewById(2131362548);

    static {
        PropertyReference1Impl addBtnProperty = new PropertyReference1Impl(UserAlbumAddHolder.class, "addBtn", "getAddBtn()Lcom/google/android/material/card/MaterialCardView;", 0);
        viewProperties = new KProperty[]{addBtnProperty};
    }
}
