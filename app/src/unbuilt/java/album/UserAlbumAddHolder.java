package album;

import bd.s_2;
import bd.z;

import gd.h_2;

import list.BindingHolder;

public final class UserAlbumAddHolder extends BindingHolder {
    public static final h_2<Object>[] viewProperties;
    /**
     * Uses the same view id as UserAlbumImageHolder.rootView.
     */
    public final BindingHolder.ViewBindingProperty addBtn = BindingHolder.viewById(2131362548);

    static {
        s_2 addBtnProperty = new s_2(UserAlbumAddHolder.class, "addBtn", "getAddBtn()Lcom/google/android/material/card/MaterialCardView;");
        z.a.getClass();
        // Index 0 is addBtn; UserAlbumAddModel reads it by that index.
        viewProperties = new h_2[]{addBtnProperty};
    }
}
