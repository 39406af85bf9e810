/*
 * Holds the views an image card binds: rootView, the card, and imageView, both found lazily by id
 * through BindingHolder. viewProperties keeps their property references in that order, index 0 for
 * rootView and 1 for imageView. UserAlbumImageModel indexes into this array directly.
 */
package album;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import com.mobile.auth.R;

import kotlin.jvm.internal.Reflection;

import list.BindingHolder;

public final class UserAlbumImageHolder extends BindingHolder {
    public static final KProperty<Object>[] viewProperties;
    public final BindingHolder.ViewBindingProperty rootView = BindingHolder.viewById(2131362548);
    public final BindingHolder.ViewBindingProperty imageView = BindingHolder.viewById(R.id.image);

    static {
        PropertyReference1Impl rootViewProperty = new PropertyReference1Impl(UserAlbumImageHolder.class, "rootView", "getRootView()Lcom/google/android/material/card/MaterialCardView;", 0);
        viewProperties = new KProperty[]{rootViewProperty, new PropertyReference1Impl(UserAlbumImageHolder.class, "imageView", "getImageView()Landroid/widget/ImageView;", 0)};
    }
}
