/*
 * Holds the views of one visitor row. Each delegate field looks up a view by id through
 * EpoxyViewHolder.viewById, and PROPERTIES holds the matching Kotlin property references that are
 * passed to getValue. VisitorItem reads the delegates with fixed indexes into PROPERTIES. The
 * array order must therefore stay avatar, nickname, sexAgeView, height, say-hi, go-chat, root.
 */
package app.relation;
import cn.jalvatra.android.R;

import app.list.EpoxyViewHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class VisitorViewHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] PROPERTIES;
    public final ViewBindingProperty avatarImage$delegate = EpoxyViewHolder.viewById(R.id.img_avatar);
    public final ViewBindingProperty nicknameText$delegate = EpoxyViewHolder.viewById(R.id.txt_nickname);
    public final ViewBindingProperty sexAgeView$delegate = EpoxyViewHolder.viewById(R.id.sexAgeView);
    public final ViewBindingProperty heightText$delegate = EpoxyViewHolder.viewById(R.id.txt_height);
    public final ViewBindingProperty sayHiButton$delegate = EpoxyViewHolder.viewById(R.id.sayhi_btn);
    public final ViewBindingProperty goChatButton$delegate = EpoxyViewHolder.viewById(R.id.gochat_btn);
    /**
     * The root delegate looks up R.id.root, which VisitorItem binds to the whole-row click
     * listener.
     */
    public final ViewBindingProperty rootView$delegate = EpoxyViewHolder.viewById(R.id.root);

    static {
        // Each reference names the owner class, the property name and its getter's JVM signature,
        // which carries the view type the delegate returns.
        PropertyReference1Impl propertyRef1 = new PropertyReference1Impl(VisitorViewHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;", 0);
        PROPERTIES = new KProperty[]{
                propertyRef1,
                new PropertyReference1Impl(VisitorViewHolder.class, "nicknameText", "getNicknameText()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(VisitorViewHolder.class, "sexAgeView", "getSexAgeView()Lcn/jalvatra/android/theme/cell/SexAgeView;", 0),
                new PropertyReference1Impl(VisitorViewHolder.class, "heightText", "getHeightText()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(VisitorViewHolder.class, "sayhiBtn", "getSayhiBtn()Landroid/widget/Button;", 0),
                new PropertyReference1Impl(VisitorViewHolder.class, "goChatBtn", "getGoChatBtn()Landroid/widget/Button;", 0),
                new PropertyReference1Impl(VisitorViewHolder.class, "rootView", "getRootView()Landroid/view/View;", 0)};
    }
}
