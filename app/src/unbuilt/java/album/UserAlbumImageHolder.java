package album;

import bd.s_2;
import bd.z;

import com.mobile.auth.R;

import gd.h_2;

import list.BindingHolder;

public final class UserAlbumImageHolder extends BindingHolder {
    public static final h_2<Object>[] viewProperties;
    /**
     * Uses the same view id as UserAlbumAddHolder.addBtn.
     */
    public final BindingHolder.ViewBindingProperty rootView = BindingHolder.viewById(2131362548);
    public final BindingHolder.ViewBindingProperty imageView = BindingHolder.viewById(R.id.image);

    static {
        s_2 rootViewProperty = new s_2(UserAlbumImageHolder.class, "rootView", "getRootView()Lcom/google/android/material/card/MaterialCardView;");
        z.a.getClass();
        // This order fixes the indices the model reads: 0 is rootView and 1 is imageView, so
        // reordering breaks the bind.
        viewProperties = new h_2[]{rootViewProperty, new s_2(UserAlbumImageHolder.class, "imageView", "getImageView()Landroid/widget/ImageView;")};
    }
}
