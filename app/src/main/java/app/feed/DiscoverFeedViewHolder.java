/*
 * Holds the views of one discover-feed row as five view-binding delegates, each read with its
 * matching property reference in viewProperties. Four alias fields hand FeedThumbUpModel the same
 * delegate objects under other names. The static block builds the reference array once per class,
 * and delegatedProperties points at that same array.
 */
package app.feed;

import app.list.EpoxyViewHolder;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import com.mobile.auth.R;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiscoverFeedViewHolder extends EpoxyViewHolder {
    public static final KProperty<Object>[] viewProperties;

    /**
     * Each delegate is looked up by resource id. Its reference sits in viewProperties at the index
     * of its declaration order, 0 through 4.
     */
    public final ViewBindingProperty itemView5 = viewById(2131362597);
    public final ViewBindingProperty avatarImageView = viewById(2131362019);
    public final ViewBindingProperty nicknameTextView = viewById(2131362812);
    public final ViewBindingProperty timeTextView = viewById(R.id.time);
    public final ViewBindingProperty sayhiToChatSvgaImage = viewById(2131363089);

    /** The same delegates and keys under the names FeedThumbUpModel binds. */
    public final ViewBindingProperty itemDelegate = this.itemView5;
    public final ViewBindingProperty avatarDelegate = this.avatarImageView;
    public final ViewBindingProperty nicknameDelegate = this.nicknameTextView;
    public final ViewBindingProperty timeDescDelegate = this.timeTextView;

    public static final KProperty<Object>[] delegatedProperties;

    static {
        // Getters pick a reference by array position, so this order must match the field order
        // above. For example, the SVGA getter reads index 4.
        PropertyReference1Impl property1 = new PropertyReference1Impl(DiscoverFeedViewHolder.class, "itemView", "getItemView()Landroid/view/View;", 0);
        viewProperties = new KProperty[]{
                property1,
                new PropertyReference1Impl(DiscoverFeedViewHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0),
                new PropertyReference1Impl(DiscoverFeedViewHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(DiscoverFeedViewHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(DiscoverFeedViewHolder.class, "sayhiToChatSvgaImage", "getSayhiToChatSvgaImage()Lcom/opensource/svgaplayer/SVGAImageView;", 0),
        };
        delegatedProperties = viewProperties;
    }

    public final SVGAImageView getSayhiToChatSvgaImage() {
        // Index 4 is the sayhiToChatSvgaImage reference, and the cast requires that view to be an
        // SVGAImageView.
        return (SVGAImageView) sayhiToChatSvgaImage.getValue(this, viewProperties[4]);
    }

    public final SVGAImageView getSayhiBtn() {
        return getSayhiToChatSvgaImage();
    }
}
