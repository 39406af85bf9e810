package app.assistant;

import app.list.BindingHolder;
import cn.jalvatra.android.R;
import kotlin.reflect.KProperty;

public final class LeftTextHolder extends BindingHolder {

    /**
     * Order matters: index 0 is content and index 1 is avatar, and AvatarBindingModel reads the
     * avatar through index 1.
     */
    public static final KProperty<Object>[] PROPERTIES;

    static {
        bd.s_2 propertyAccess = new bd.s_2(LeftTextHolder.class, "content", "getContent()Landroid/widget/TextView;");
        PROPERTIES = new KProperty[]{propertyAccess, new bd.s_2(LeftTextHolder.class, "avatar", "getAvatar()Landroid/widget/ImageView;")};
    }

    {
        viewById(R.id.contentTextView);
    }
    
    public final BindingHolder.ViewBindingProperty avatar = viewById(R.id.avatar);
}
