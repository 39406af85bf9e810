package minetia;

import bd.s_2;

import com.mobile.auth.R;
import com.opensource.svgaplayer.SVGAImageView;

import list.KotlinEpoxyHolder;

/**
 * This holder uses the same lazy delegate scheme as MineTiaManHolder. It has a diamond icon and
 * lacks the sex/age and view-count views.
 */
public final class MineTiaMiniHolder extends KotlinEpoxyHolder {
    // Property references passed to the view delegates, indexed in declaration order.
    public static final gd.h_2<Object>[] viewProperties;
    public final KotlinEpoxyHolder.ViewBindingProperty itemView$delegate = KotlinEpoxyHolder.viewById(2131362597);
    public final KotlinEpoxyHolder.ViewBindingProperty avatarImageView$delegate = KotlinEpoxyHolder.viewById(2131362019);
    public final KotlinEpoxyHolder.ViewBindingProperty nicknameTextView$delegate = KotlinEpoxyHolder.viewById(2131362812);
    public final KotlinEpoxyHolder.ViewBindingProperty vipIcon$delegate = KotlinEpoxyHolder.viewById(2131363483);
    public final KotlinEpoxyHolder.ViewBindingProperty diamondIcon$delegate = KotlinEpoxyHolder.viewById(2131362292);
    public final KotlinEpoxyHolder.ViewBindingProperty timeTextView$delegate = KotlinEpoxyHolder.viewById(R.id.time);
    public final KotlinEpoxyHolder.ViewBindingProperty authIcon$delegate = KotlinEpoxyHolder.viewById(2131361988);
    public final KotlinEpoxyHolder.ViewBindingProperty sayhiToChatSvgaImage$delegate = KotlinEpoxyHolder.viewById(2131363089);

    static {
        // The indices differ from MineTiaManHolder: authIcon is 6 here because it follows
        // timeTextView. Indices cannot be copied between the two holders.
        gd.h_2[] properties = new gd.h_2[8];
        properties[0] = new s_2(MineTiaMiniHolder.class, "itemView", "getItemView()Landroid/view/View;");
        properties[1] = new s_2(MineTiaMiniHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;");
        properties[2] = new s_2(MineTiaMiniHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;");
        properties[3] = new s_2(MineTiaMiniHolder.class, "vipIcon", "getVipIcon()Landroid/widget/ImageView;");
        properties[4] = new s_2(MineTiaMiniHolder.class, "diamondIcon", "getDiamondIcon()Landroid/widget/ImageView;");
        properties[5] = new s_2(MineTiaMiniHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;");
        properties[6] = new s_2(MineTiaMiniHolder.class, "authIcon", "getAuthIcon()Landroid/widget/ImageView;");
        properties[7] = new s_2(MineTiaMiniHolder.class, "sayhiToChatSvgaImage",
                "getSayhiToChatSvgaImage()Lcom/opensource/svgaplayer/SVGAImageView;");
        viewProperties = properties;
    }

    public final SVGAImageView getSayhiToChatSvgaImage() {
        // Index 7 must stay paired with sayhiToChatSvgaImage in the static block.
        return (SVGAImageView) this.sayhiToChatSvgaImage$delegate.getValue(this, viewProperties[7]);
    }
}
