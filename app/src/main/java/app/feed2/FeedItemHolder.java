/*
 * Holds the views of one feed row for a list adapter. Each field is a ViewBindingProperty made in
 * the constructor from a layout id through EpoxyViewHolder.viewById. The static viewProperties
 * array holds Kotlin property references to the same fields, with their getter signatures and view
 * types. Its order, from rootView to auditStatusTextView, follows the constructor rather than the
 * field declarations. darkPlayerController is not a binding of its own: it is given the very same
 * object as rootView, so both names reach the same root view.
 */
package app.feed2;

import app.list.EpoxyViewHolder;

import kotlin.jvm.internal.PropertyReference1Impl;

import cn.jalvatra.android.R;

import kotlin.reflect.KProperty;

public final class FeedItemHolder extends EpoxyViewHolder {
    /**
     * Fourteen references, one for each field bound by id. darkPlayerController has no entry
     * because it shares rootView's binding. Entry 8, photoGrid, is the only one typed as the app's
     * ImageGrid widget rather than a platform view class.
     */
    public static final KProperty<Object>[] viewProperties;
    public final ViewBindingProperty ageTextView;
    /** The row's root view under the name the model's long-press binding reads (the press area). */
    public final ViewBindingProperty darkPlayerController;
    public final ViewBindingProperty auditStatusTextView;
    public final ViewBindingProperty avatarImageView;
    public final ViewBindingProperty feedContentTextView;
    /**
     * Its reference entry types it as a LinearLayout. The heart icon and the count text are bound
     * separately under their own ids.
     */
    public final ViewBindingProperty feedLikeContainer;
    public final ViewBindingProperty feedLikeCount;
    public final ViewBindingProperty heartLikeImageView;
    public final ViewBindingProperty nicknameTextView;
    public final ViewBindingProperty photoGrid;
    /**
     * Bound to item_feeds_root and typed only as View in the reference table. It is also handed
     * out as darkPlayerController.
     */
    public final ViewBindingProperty rootView;
    public final ViewBindingProperty sexAndAgeView;
    public final ViewBindingProperty sexIcon;
    public final ViewBindingProperty timeAndLocationTextView;
    public final ViewBindingProperty vipCrownIcon;

    /**
     * Each binding is created from an id alone. rootView must be assigned before
     * darkPlayerController copies it; if the order changed, the alias would still be null.
     */
    public FeedItemHolder() {
        this.rootView = EpoxyViewHolder.viewById(R.id.item_feeds_root);
        this.avatarImageView = EpoxyViewHolder.viewById(R.id.iv_discover_item_feeds_avatar);
        this.nicknameTextView = EpoxyViewHolder.viewById(R.id.tv_discover_item_feeds_user_name);
        this.sexAndAgeView = EpoxyViewHolder.viewById(R.id.feed_item_sex_and_age);
        this.sexIcon = EpoxyViewHolder.viewById(R.id.feed_item_sex);
        this.ageTextView = EpoxyViewHolder.viewById(R.id.feed_item_age);
        this.vipCrownIcon = EpoxyViewHolder.viewById(R.id.iv_svip_icon);
        this.feedContentTextView = EpoxyViewHolder.viewById(R.id.tv_discover_item_feeds_content);
        this.photoGrid = EpoxyViewHolder.viewById(R.id.igv_home_feeds_grid);
        this.timeAndLocationTextView = EpoxyViewHolder.viewById(R.id.tv_discover_item_feeds_location);
        this.feedLikeContainer = EpoxyViewHolder.viewById(R.id.ll_discover_item_feeds_like);
        this.heartLikeImageView = EpoxyViewHolder.viewById(R.id.iv_discover_item_feeds_like);
        this.feedLikeCount = EpoxyViewHolder.viewById(R.id.tv_discover_item_feeds_like_count);
        this.auditStatusTextView = EpoxyViewHolder.viewById(R.id.tv_discover_item_feeds_status);
        // This reuses the same object instead of doing a second lookup, so any change to how
        // rootView is bound also changes the press area.
        this.darkPlayerController = this.rootView;
    }

    static {
        // Sized to exactly the fourteen bound fields. Adding a bound view means growing this array
        // and appending a reference with the matching getter name and view type.
        KProperty<Object>[] propertyRefArr = new KProperty[14];
        propertyRefArr[0] = new PropertyReference1Impl(FeedItemHolder.class, "rootView", "getRootView()Landroid/view/View;", 0);
        propertyRefArr[1] = new PropertyReference1Impl(FeedItemHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0);
        propertyRefArr[2] = new PropertyReference1Impl(FeedItemHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0);
        propertyRefArr[3] = new PropertyReference1Impl(FeedItemHolder.class, "sexAndAgeView", "getSexAndAgeView()Landroid/widget/LinearLayout;", 0);
        propertyRefArr[4] = new PropertyReference1Impl(FeedItemHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;", 0);
        propertyRefArr[5] = new PropertyReference1Impl(FeedItemHolder.class, "ageTextView", "getAgeTextView()Landroid/widget/TextView;", 0);
        propertyRefArr[6] = new PropertyReference1Impl(FeedItemHolder.class, "vipCrownIcon", "getVipCrownIcon()Landroid/widget/ImageView;", 0);
        propertyRefArr[7] = new PropertyReference1Impl(FeedItemHolder.class, "feedContentTextView", "getFeedContentTextView()Landroid/widget/TextView;", 0);
        propertyRefArr[8] = new PropertyReference1Impl(FeedItemHolder.class, "photoGrid", "getPhotoGrid()Lcn/jalvatra/android/widget/grid/ImageGrid;", 0);
        propertyRefArr[9] = new PropertyReference1Impl(FeedItemHolder.class, "timeAndLocationTextView", "getTimeAndLocationTextView()Landroid/widget/TextView;", 0);
        propertyRefArr[10] = new PropertyReference1Impl(FeedItemHolder.class, "feedLikeContainer", "getFeedLikeContainer()Landroid/widget/LinearLayout;", 0);
        propertyRefArr[11] = new PropertyReference1Impl(FeedItemHolder.class, "heartLikeImageView", "getHeartLikeImageView()Landroid/widget/ImageView;", 0);
        propertyRefArr[12] = new PropertyReference1Impl(FeedItemHolder.class, "feedLikeCount", "getFeedLikeCount()Landroid/widget/TextView;", 0);
        propertyRefArr[13] = new PropertyReference1Impl(FeedItemHolder.class, "auditStatusTextView", "getAuditStatusTextView()Landroid/widget/TextView;", 0);
        viewProperties = propertyRefArr;
    }
}
