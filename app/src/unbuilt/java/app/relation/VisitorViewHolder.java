package app.relation;

import app.list.EpoxyViewHolder;

/**
 * Row view holder for a visitor. Each delegate looks up its view by id from item_visitor.
 */
public final class VisitorViewHolder extends EpoxyViewHolder {
    public static final gd.h_2<Object>[] PROPERTIES;
    public final ViewBindingProperty avatarImage$delegate = EpoxyViewHolder.viewById(R.id.img_avatar);
    public final ViewBindingProperty nicknameText$delegate = EpoxyViewHolder.viewById(R.id.txt_nickname);
    public final ViewBindingProperty sexAgeView$delegate = EpoxyViewHolder.viewById(R.id.sexAgeView);
    public final ViewBindingProperty heightText$delegate = EpoxyViewHolder.viewById(R.id.txt_height);
    public final ViewBindingProperty sayHiButton$delegate = EpoxyViewHolder.viewById(R.id.sayhi_btn);
    public final ViewBindingProperty goChatButton$delegate = EpoxyViewHolder.viewById(R.id.gochat_btn);
    public final ViewBindingProperty rootView$delegate = EpoxyViewHolder.viewById(R.id.root);

    static {
        bd.s_2 propertyRef1 = new bd.s_2(VisitorViewHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;");
        bd.z.a.getClass();
        // Order is fixed: 0 avatar, 1 nickname, 2 sex/age, 3 height, 4 say-hi, 5 go-chat, 6 root.
        // VisitorItem.e reads these indexes directly, so reordering or inserting entries binds the
        // wrong views.
        PROPERTIES = new gd.h_2[]{
                propertyRef1,
                new bd.s_2(VisitorViewHolder.class, "nicknameText", "getNicknameText()Landroid/widget/TextView;"),
                new bd.s_2(VisitorViewHolder.class, "sexAgeView", "getSexAgeView()Lcn/jalvatra/android/theme/cell/SexAgeView;"),
                new bd.s_2(VisitorViewHolder.class, "heightText", "getHeightText()Landroid/widget/TextView;"),
                new bd.s_2(VisitorViewHolder.class, "sayhiBtn", "getSayhiBtn()Landroid/widget/Button;"),
                new bd.s_2(VisitorViewHolder.class, "goChatBtn", "getGoChatBtn()Landroid/widget/Button;"),
                new bd.s_2(VisitorViewHolder.class, "rootView", "getRootView()Landroid/view/View;")};
    }
}
