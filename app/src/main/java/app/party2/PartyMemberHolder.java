/*
 * View holder for a party member row. Each view field is a binding property created from a view
 * id, and the Epoxy model's bind fetches a view by passing the holder and the matching entry of
 * memberProperties to getValue. bindView stores the row root so the model can attach the whole-row
 * click listener.
 */
package app.party2;

import android.view.View;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import app.list.EpoxyViewHolder;

/**
 * 组队成员列表子项的视图持有者。
 */
public final class PartyMemberHolder extends EpoxyViewHolder {
    /**
     * Property references in a fixed order; the model indexes this array by position, so inserting
     * or reordering entries changes which reference each getValue call receives.
     */
    public static final KProperty<Object>[] memberProperties = new KProperty[]{
            new PropertyReference1Impl(PartyMemberHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "sexAndAgeContainer", "getSexAndAgeContainer()Landroid/view/View;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "ageTextView", "getAgeTextView()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "vipImageView", "getVipImageView()Landroid/widget/ImageView;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "btnContainer", "getBtnContainer()Landroid/view/View;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "sayBtn", "getSayBtn()Landroid/widget/Button;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "goChatBtn", "getGoChatBtn()Landroid/widget/Button;", 0),
            new PropertyReference1Impl(PartyMemberHolder.class, "sendGiftBtn", "getSendGiftBtn()Landroid/widget/ImageView;", 0)
    };

    /**
     * 列表项根视图。
     */
    public View itemView;
    /**
     * 昵称文字视图。
     */
    public final ViewBindingProperty nicknameTextView = viewById(2131362817);
    /**
     * 头像图片视图。
     */
    public final ViewBindingProperty avatarImageView = viewById(2131362019);
    /**
     * 性别和年龄容器视图。
     */
    public final ViewBindingProperty sexAndAgeContainer = viewById(2131363162);
    /**
     * 性别图标视图。
     */
    public final ViewBindingProperty sexIcon = viewById(2131363165);
    /**
     * 年龄文字视图。
     */
    public final ViewBindingProperty ageTextView = viewById(2131361935);
    /**
     * VIP 图标视图。
     */
    public final ViewBindingProperty vipImageView = viewById(2131363485);
    /**
     * 操作按钮容器视图。
     */
    public final ViewBindingProperty btnContainer = viewById(2131362093);
    /**
     * 打招呼按钮。
     */
    public final ViewBindingProperty sayBtn = viewById(2131363087);
    /**
     * 去聊按钮。
     */
    public final ViewBindingProperty goChatBtn = viewById(2131362146);
    /**
     * 送礼图标视图。
     */
    public final ViewBindingProperty sendGiftBtn = viewById(2131363141);

    @Override
    public final void bindView(View view) {
        // Sets the inherited view field as well as itemView; both hold the same root.
        this.view = view;
        // itemView stays null until this runs, and the model's bind reads it to attach the row
        // listener.
        itemView = view;
    }
}
