/*
 * View holder for the video item layout: each field is a view binding that
 * EpoxyViewHolder.viewById creates from a resource id. The static properties array supplies the
 * KProperty that VideoItemBase passes to getValue for each binding. The order of the array is the
 * contract between the two classes: 0 online state, 1 nickname, 2 age, 3 video-call button, 4
 * player, 5 avatar, 6 click mask.
 */
package app.videolist;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.list.EpoxyViewHolder;

import cn.jalvatra.android.R;

public final class VideoItemViewHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] properties;
    public final EpoxyViewHolder.ViewBindingProperty onlineStateContainer;
    public final EpoxyViewHolder.ViewBindingProperty nicknameTextView;
    public final EpoxyViewHolder.ViewBindingProperty ageTextView;
    public final EpoxyViewHolder.ViewBindingProperty videoCallBtn;
    public final EpoxyViewHolder.ViewBindingProperty videoPlayer;
    public final EpoxyViewHolder.ViewBindingProperty avatarImage;
    public final EpoxyViewHolder.ViewBindingProperty clickMask;

    static {
        // One reference per binding field. Adding a view means growing this array and keeping the
        // indexes in step with VideoItemBase.bind.
        KProperty[] propertyRefs = new KProperty[7];
        // Each reference names the property and its getter signature, including the type of view
        // that getter returns.
        PropertyReference1Impl onlineStateRef = new PropertyReference1Impl(VideoItemViewHolder.class, "onlineStateContainer", "getOnlineStateContainer()Landroid/view/View;", 0);
        propertyRefs[0] = onlineStateRef;
        propertyRefs[1] = new PropertyReference1Impl(VideoItemViewHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0);
        propertyRefs[2] = new PropertyReference1Impl(VideoItemViewHolder.class, "ageTextView", "getAgeTextView()Landroid/widget/TextView;", 0);
        propertyRefs[3] = new PropertyReference1Impl(VideoItemViewHolder.class, "videoCallBtn", "getVideoCallBtn()Landroid/widget/ImageView;", 0);
        propertyRefs[4] = new PropertyReference1Impl(VideoItemViewHolder.class, "videoPlayer", "getVideoPlayer()Lcn/jalvatra/android/widget/CoverVideoPlayer;", 0);
        propertyRefs[5] = new PropertyReference1Impl(VideoItemViewHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;", 0);
        propertyRefs[6] = new PropertyReference1Impl(VideoItemViewHolder.class, "clickMask", "getClickMask()Landroid/view/View;", 0);
        properties = propertyRefs;
    }

    public VideoItemViewHolder() {
        // Each binding takes the id of one view in the item layout, in the same order as the
        // references above.
        this.onlineStateContainer = EpoxyViewHolder.viewById(R.id.container_online_state);
        this.nicknameTextView = EpoxyViewHolder.viewById(R.id.text_nickname);
        this.ageTextView = EpoxyViewHolder.viewById(R.id.text_age);
        this.videoCallBtn = EpoxyViewHolder.viewById(R.id.icon_video_call);
        this.videoPlayer = EpoxyViewHolder.viewById(R.id.player);
        this.avatarImage = EpoxyViewHolder.viewById(R.id.image_avatar);
        this.clickMask = EpoxyViewHolder.viewById(R.id.click_hit_view);
    }
}
