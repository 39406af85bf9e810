/*
 * Epoxy model for one user row. bind copies its fields into the views of a MineTiaMiniHolder,
 * loads the avatar through Glide and wires two click listeners. Row taps go through
 * ItemClickListener to onAvatarClick. Taps on the say-hi SVGA view go through SvgaClickListener,
 * which picks onStartChatClick or onEffectFinished by canStartChat. Each time a row attaches,
 * onViewAttachedToWindow loads the say-hi asset and SvgaVideoLoadedCallback prepares the view;
 * detaching calls d on that view. Values are set through MineTiaWomanModelBuilder.
 */
package minetia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import app.permission.SvgaHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public abstract class MineTiaWomanModel extends EpoxyModelWithHolder<MineTiaMiniHolder> {
    public long userId;

    /**
     * Empty by default, so an unset name or time shows as blank text.
     */
    public String avatarUrl = "";

    public String nickname = "";

    public boolean vipOrNot;
    public boolean authOrNot;
    public boolean hasDiamonds;

    public String timeString = "";

    public boolean canStartChat;

    public Function0<Unit> onStartChatClick;

    public Function0<Unit> onEffectFinished;

    public Function0<Unit> onAvatarClick;

    /**
     * The layout id Epoxy inflates for this row when no other layout is given.
     */
    @Override // com.airbnb.epoxy.v_2
    public final int getDefaultLayout() {
        return 2131558731;
    }

    @Override // com.airbnb.epoxy.v_2
    public final void bind(MineTiaMiniHolder holder) {
        MineTiaMiniHolder mineTiaMiniHolder = holder;
        // Each view is fetched together with a fixed entry of viewProperties, and the pairs must
        // stay matched. For example, the auth icon uses entry 6 while the diamond icon uses entry
        // 4.
        KProperty<Object>[] viewProperties = MineTiaMiniHolder.viewProperties;
        // Center-crop, then circle-crop, in that order, give a round avatar that fills its view.
        Glide.with((ImageView) mineTiaMiniHolder.avatarImage.a(mineTiaMiniHolder, viewProperties[1]))
                .load(this.avatarUrl)
                .transform(new CenterCrop(), new CircleCrop())
                .into((ImageView) mineTiaMiniHolder.avatarImage.a(mineTiaMiniHolder, viewProperties[1]));
        ((TextView) mineTiaMiniHolder.nicknameText.a(mineTiaMiniHolder, viewProperties[2])).setText(this.nickname);
        ((ImageView) mineTiaMiniHolder.vipIcon.a(mineTiaMiniHolder, viewProperties[3])).setVisibility(this.vipOrNot ? 0 : 8);
        ((ImageView) mineTiaMiniHolder.authIcon.a(mineTiaMiniHolder, viewProperties[6])).setVisibility(this.authOrNot ? 0 : 8);
        ((ImageView) mineTiaMiniHolder.diamondIcon.a(mineTiaMiniHolder, viewProperties[4])).setVisibility(this.hasDiamonds ? 0 : 8);
        ((TextView) mineTiaMiniHolder.timeText.a(mineTiaMiniHolder, viewProperties[5])).setText(this.timeString);
        View view = (View) mineTiaMiniHolder.itemLayout.a(mineTiaMiniHolder, viewProperties[0]);
        if (view != null) {
            // The row view is both the view that gets locked and the target handed to the
            // coroutine.
            view.setOnClickListener(new ItemClickListener(view, view, this));
        }
        SVGAImageView mineTiaWomanAvatarSVGAImage = holder.getSayhiToChatSvgaImage3();
        if (mineTiaWomanAvatarSVGAImage != null) {
            mineTiaWomanAvatarSVGAImage.setOnClickListener(new SvgaClickListener(mineTiaWomanAvatarSVGAImage, mineTiaWomanAvatarSVGAImage, this));
        }
    }

    @Override // com.airbnb.epoxy.v_2
    public final void onViewAttachedToWindow(MineTiaMiniHolder holder) {
        // The callback holds this model and this holder, so the loaded asset is applied to
        // whichever holder just attached. It also uses this model's userId and canStartChat.
        SvgaHelper.loadAsset(holder.getSayhiToChatSvgaImage3(), "sayhi_effect.svga", new SvgaVideoLoadedCallback(this, holder), true, 4);
    }

    @Override // com.airbnb.epoxy.v_2
    public final void onViewDetachedFromWindow(MineTiaMiniHolder holder) {
        holder.getSayhiToChatSvgaImage3().d();
    }
}
