/*
 * Holds the views of one visitor row for MineTiaManModelBase.bind. Each view is reached through a
 * delegate built from a layout view id. A delegate is always read together with a property
 * reference from the static viewProperties table, which is built once when the class loads. The
 * three getters cover views read from several places; bind reads the other views by taking a
 * delegate field and a fixed index itself.
 */
package minetia;

import kotlin.reflect.KProperty;

import com.mobile.auth.R;
import com.opensource.svgaplayer.SVGAImageView;

import android.widget.ImageView;
import android.widget.TextView;

import list.KotlinEpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MineTiaManHolder extends KotlinEpoxyHolder {
    // Property references passed to the view delegates, indexed in declaration order.
    public static final KProperty<Object>[] viewProperties;
    /**
     * A new set of delegates is created for each holder instance; timeTextView is the only one
     * that uses a named R.id constant.
     */
    public final KotlinEpoxyHolder.ViewBindingProperty itemView$delegate = KotlinEpoxyHolder.viewById(2131362597);
    public final KotlinEpoxyHolder.ViewBindingProperty avatarImageView$delegate = KotlinEpoxyHolder.viewById(2131362019);
    public final KotlinEpoxyHolder.ViewBindingProperty nicknameTextView$delegate = KotlinEpoxyHolder.viewById(2131362812);
    public final KotlinEpoxyHolder.ViewBindingProperty sexAgeTextView$delegate = KotlinEpoxyHolder.viewById(2131363160);
    public final KotlinEpoxyHolder.ViewBindingProperty vipIcon$delegate = KotlinEpoxyHolder.viewById(2131363483);
    public final KotlinEpoxyHolder.ViewBindingProperty authIcon$delegate = KotlinEpoxyHolder.viewById(2131361988);
    public final KotlinEpoxyHolder.ViewBindingProperty timeTextView$delegate = KotlinEpoxyHolder.viewById(R.id.time);
    public final KotlinEpoxyHolder.ViewBindingProperty sayhiToChatSvgaImage$delegate = KotlinEpoxyHolder.viewById(2131363089);
    public final KotlinEpoxyHolder.ViewBindingProperty viewCountBottom$delegate = KotlinEpoxyHolder.viewById(2131363464);
    public final KotlinEpoxyHolder.ViewBindingProperty viewCountRight$delegate = KotlinEpoxyHolder.viewById(2131363465);

    static {
        // The order of entries is a contract. The getters here and MineTiaManModelBase.bind read
        // fixed indices, from 0 for itemView to 9 for viewCountRight, so reordering or inserting
        // entries hands delegates the wrong reference.
        KProperty[] properties = new KProperty[10];
        properties[0] = new PropertyReference1Impl(MineTiaManHolder.class, "itemView", "getItemView()Landroid/view/View;", 0);
        properties[1] = new PropertyReference1Impl(MineTiaManHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0);
        properties[2] = new PropertyReference1Impl(MineTiaManHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0);
        properties[3] = new PropertyReference1Impl(MineTiaManHolder.class, "sexAgeTextView", "getSexAgeTextView()Lcn/jalvatra/android/widget/SexAndAgeTagView;", 0);
        properties[4] = new PropertyReference1Impl(MineTiaManHolder.class, "vipIcon", "getVipIcon()Landroid/widget/ImageView;", 0);
        properties[5] = new PropertyReference1Impl(MineTiaManHolder.class, "authIcon", "getAuthIcon()Landroid/widget/ImageView;", 0);
        properties[6] = new PropertyReference1Impl(MineTiaManHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0);
        properties[7] = new PropertyReference1Impl(MineTiaManHolder.class, "sayhiToChatSvgaImage", "getSayhiToChatSvgaImage()Lcom/opensource/svgaplayer/SVGAImageView;", 0);
        properties[8] = new PropertyReference1Impl(MineTiaManHolder.class, "viewCountBottom", "getViewCountBottom()Landroid/widget/TextView;", 0);
        properties[9] = new PropertyReference1Impl(MineTiaManHolder.class, "viewCountRight", "getViewCountRight()Landroid/widget/TextView;", 0);
        viewProperties = properties;
    }

    public final ImageView getAvatarImageView() {
        // Passes index 1, the avatarImageView entry; the cast relies on the layout view with that
        // id being an ImageView.
        return (ImageView) this.avatarImageView$delegate.getValue(this, viewProperties[1]);
    }

    public final SVGAImageView getSayhiToChatSvgaImage() {
        // Index 7 pairs with sayhiToChatSvgaImage; bind, the attach and detach hooks and the
        // effect callback all reach the animation view through this getter.
        return (SVGAImageView) this.sayhiToChatSvgaImage$delegate.getValue(this, viewProperties[7]);
    }

    public final TextView getViewCountRight() {
        // Index 9 pairs with viewCountRight; bind reads it several times, for its visibility, its
        // text and its Context.
        return (TextView) this.viewCountRight$delegate.getValue(this, viewProperties[9]);
    }
}
