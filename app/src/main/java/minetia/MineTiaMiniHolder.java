package minetia;

import kotlin.reflect.KProperty;

import com.mobile.auth.R;
import com.opensource.svgaplayer.SVGAImageView;

import list.KotlinEpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * This holder uses the same lazy delegate scheme as MineTiaManHolder. It has a diamond icon and
 * lacks the sex/age and view-count views.
 */
public final class MineTiaMiniHolder extends KotlinEpoxyHolder {
    // Property references passed to the view delegates, indexed in declaration order.
    public static final KProperty<Object>[] viewProperties;
    public final KotlinEpoxyHolder.ViewBindingProperty itemView$delegate = KotlinEpoxyHolder.viewById(2131362597);
    public final KotlinEpoxyHolder.ViewBindingProperty avatarImageView$delegate = KotlinEpoxyHolder.viewById(2131362019);
    public final KotlinEpoxyHolder.ViewBindingProperty nicknameTextView$delegate = KotlinEpoxyHolder.viewById(2131362812);
    public final KotlinEpoxyHolder.ViewBindingProperty vipIcon$delegate = KotlinEpoxyHolder.viewById(2131363483);
    public final KotlinEpoxyHolder.ViewBindingProperty diamondIcon$delegate = KotlinEpoxyHolder.viewById(2131362292);
    public final KotlinEpoxyHolder.ViewBindingProperty timeTextView$delegate = KotlinEpoxyHolder.viewById(R.id.time);
    public final KotlinEpoxyHolder.ViewBindingProperty authIcon$delegate = KotlinEpoxyHolder.viewById(2131361988);
    public final KotlinEpoxyHolder.ViewBindingProperty sayhiToChatSvgaImage$delegate = KotlinEpoxyHolder.viewById(2131363089);
    // The same delegates under the names the woman row model reads them by.
    public final KotlinEpoxyHolder.ViewBindingProperty itemLayout = itemView$delegate;
    public final KotlinEpoxyHolder.ViewBindingProperty avatarImage = avatarImageView$delegate;
    public final KotlinEpoxyHolder.ViewBindingProperty nicknameText = nicknameTextView$delegate;
    public final KotlinEpoxyHolder.ViewBindingProperty vipIcon = vipIcon$delegate;
    public final KotlinEpoxyHolder.ViewBindingProperty diamondIcon = diamondIcon$delegate;
    public final KotlinEpoxyHolder.ViewBindingProperty timeText = timeTextView$delegate;
    public final KotlinEpoxyHolder.ViewBindingProperty authIcon = authIcon$delegate;

    static {
        // The indices differ from MineTiaManHolder: authIcon is 6 here because it follows
        // timeTextView. Indices cannot be copied between the two holders.
        KProperty[] properties = new KProperty[8];
        properties[0] = new PropertyReference1Impl(MineTiaMiniHolder.class, "itemView", "getItemView()Landroid/view/View;", 0);
        properties[1] = new PropertyReference1Impl(MineTiaMiniHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0);
        properties[2] = new PropertyReference1Impl(MineTiaMiniHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0);
        properties[3] = new PropertyReference1Impl(MineTiaMiniHolder.class, "vipIcon", "getVipIcon()Landroid/widget/ImageView;", 0);
        properties[4] = new PropertyReference1Impl(MineTiaMiniHolder.class, "diamondIcon", "getDiamondIcon()Landroid/widget/ImageView;", 0);
        properties[5] = new PropertyReference1Impl(MineTiaMiniHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0);
        properties[6] = new PropertyReference1Impl(MineTiaMiniHolder.class, "authIcon", "getAuthIcon()Landroid/widget/ImageView;", 0);
        properties[7] = new PropertyReference1Impl(MineTiaMiniHolder.class, "sayhiToChatSvgaImage", "getSayhiToChatSvgaImage()Lcom/opensource/svgaplayer/SVGAImageView;", 0);
        viewProperties = properties;
    }

    public final SVGAImageView getSayhiToChatSvgaImage() {
        // Index 7 must stay paired with sayhiToChatSvgaImage in the static block.
        return (SVGAImageView) this.sayhiToChatSvgaImage$delegate.getValue(this, viewProperties[7]);
    }

    /** The say-hi animation view, under the name the woman row model and its callback use. */
    public final SVGAImageView getSayhiToChatSvgaImage3() {
        return getSayhiToChatSvgaImage();
    }
}
