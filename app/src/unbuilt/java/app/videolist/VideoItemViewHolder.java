package app.videolist;

import runtime.Reflection;
import runtime.PropertyReference1;

import reflect.PropertyRef;

import app.list.EpoxyViewHolder;

import cn.jalvatra.android.R;

/**
 * Binds the row's views by resource id. The properties order is fixed: VideoItemBase indexes into
 * it by position, so inserting an entry shifts every later index.
 */
public final class VideoItemViewHolder extends EpoxyViewHolder {
    public static final PropertyRef<Object>[] properties;
    public final EpoxyViewHolder.ViewBindingProperty onlineStateContainer;
    public final EpoxyViewHolder.ViewBindingProperty nicknameTextView;
    public final EpoxyViewHolder.ViewBindingProperty ageTextView;
    public final EpoxyViewHolder.ViewBindingProperty videoCallBtn;
    public final EpoxyViewHolder.ViewBindingProperty videoPlayer;
    public final EpoxyViewHolder.ViewBindingProperty avatarImage;
    public final EpoxyViewHolder.ViewBindingProperty clickMask;

    static {
        // There is one entry per bound view, and the array length must match the seven fields.
        PropertyRef[] propertyRefs = new PropertyRef[7];
        PropertyReference1 onlineStateRef = new PropertyReference1(VideoItemViewHolder.class, "onlineStateContainer", "getOnlineStateContainer()Landroid/view/View;");
        // Dereferencing Reflection.factory makes a null factory fail during class initialization.
        Reflection.factory.getClass();
        propertyRefs[0] = onlineStateRef;
        propertyRefs[1] = new PropertyReference1(VideoItemViewHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;");
        propertyRefs[2] = new PropertyReference1(VideoItemViewHolder.class, "ageTextView", "getAgeTextView()Landroid/widget/TextView;");
        propertyRefs[3] = new PropertyReference1(VideoItemViewHolder.class, "videoCallBtn", "getVideoCallBtn()Landroid/widget/ImageView;");
        propertyRefs[4] = new PropertyReference1(VideoItemViewHolder.class, "videoPlayer", "getVideoPlayer()Lcn/jalvatra/android/widget/CoverVideoPlayer;");
        propertyRefs[5] = new PropertyReference1(VideoItemViewHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;");
        propertyRefs[6] = new PropertyReference1(VideoItemViewHolder.class, "clickMask", "getClickMask()Landroid/view/View;");
        properties = propertyRefs;
    }

    /**
     * Each binding is keyed by an R.id value, so the model's layout has to contain these ids.
     */
    public VideoItemViewHolder() {
        this.onlineStateContainer = EpoxyViewHolder.viewById(R.id.container_online_state);
        this.nicknameTextView = EpoxyViewHolder.viewById(R.id.text_nickname);
        this.ageTextView = EpoxyViewHolder.viewById(R.id.text_age);
        this.videoCallBtn = EpoxyViewHolder.viewById(R.id.icon_video_call);
        this.videoPlayer = EpoxyViewHolder.viewById(R.id.player);
        this.avatarImage = EpoxyViewHolder.viewById(R.id.image_avatar);
        this.clickMask = EpoxyViewHolder.viewById(R.id.click_hit_view);
    }
}
