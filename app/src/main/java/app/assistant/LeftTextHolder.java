/*
 * View holder for the left text row, built on BindingHolder: avatar resolves R.id.avatar through a
 * ViewBindingProperty, which is read by passing a reference from PROPERTIES to getValue.
 */
package app.assistant;

import app.list.BindingHolder;
import cn.jalvatra.android.R;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class LeftTextHolder extends BindingHolder {

    public static final KProperty<Object>[] PROPERTIES;

    static {
        PropertyReference1Impl propertyAccess = new PropertyReference1Impl(LeftTextHolder.class, "content", "getContent()Landroid/widget/TextView;", 0);
        // Order matters: AvatarBindingModel reads the avatar with index 1, and index 0 is content.
        PROPERTIES = new KProperty[]{propertyAccess, new PropertyReference1Impl(LeftTextHolder.class, "avatar", "getAvatar()Landroid/widget/ImageView;", 0)};
    }

    {
        viewById(R.id.contentTextView);
    }
    
    public final BindingHolder.ViewBindingProperty avatar = viewById(R.id.avatar);
}
