/*
 * Holds the child views of one match item for Epoxy. bindView looks each view up by id once in the
 * inflated item view and stores it in a public field that binding code reads afterwards. Every
 * field is null until bindView has run, and getSayHiEffectSvgaView throws in that case instead of
 * returning null.
 */
package app.home.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.internal.Intrinsics;

public final class MatchViewHolder extends EpoxyHolder {
    public ImageView avatarImageView;
    public ImageView authIconView;
    public TextView nicknameTextView;
    public TextView simpleInfoTextView;
    public TextView personSignatureTextView;
    public ImageView vipIconView;
    public ImageView sexIconImageView;
    public ImageView onlineStateView;
    /**
     * Holds the item's root view itself, stored without a lookup.
     */
    public View itemView;
    public ImageView coinsIconView;
    public View voiceIntroduceView;
    public ImageView playStatusIconView;
    public TextView voiceLengthTextView;
    public SVGAImageView sayHiEffectSvgaView;
    public ImageView busyStateView;

    /**
     * Every lookup except the avatar goes through checkNotNullExpressionValue. That call throws
     * NullPointerException with the quoted text when the id is absent from the layout, and each
     * cast throws ClassCastException when the view has another type. Epoxy calls this once per
     * holder, so later binds reuse these references.
     */
    @Override
    public final void bindView(View view) {
        this.avatarImageView = view.findViewById(cn.jalvatra.android.R.id.avatar);
        View nicknameTextView = view.findViewById(cn.jalvatra.android.R.id.nicknameTextView);
        Intrinsics.checkNotNullExpressionValue(nicknameTextView, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) nicknameTextView;
        View simpleInfoTextView = view.findViewById(cn.jalvatra.android.R.id.simpleInfoTextView);
        Intrinsics.checkNotNullExpressionValue(simpleInfoTextView, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.simpleInfoTextView = (TextView) simpleInfoTextView;
        View authIconView = view.findViewById(cn.jalvatra.android.R.id.authIcon);
        Intrinsics.checkNotNullExpressionValue(authIconView, "itemView.findViewById(R.id.authIcon)");
        this.authIconView = (ImageView) authIconView;
        View signatureTextView = view.findViewById(cn.jalvatra.android.R.id.personSignatureTextView);
        // The quoted text is shortened with an ellipsis; it only serves as the exception message.
        Intrinsics.checkNotNullExpressionValue(signatureTextView, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        this.personSignatureTextView = (TextView) signatureTextView;
        View vipIconView = view.findViewById(cn.jalvatra.android.R.id.vipIcon);
        Intrinsics.checkNotNullExpressionValue(vipIconView, "itemView.findViewById(R.id.vipIcon)");
        this.vipIconView = (ImageView) vipIconView;
        View sexIconImageView = view.findViewById(cn.jalvatra.android.R.id.sexIconImage);
        Intrinsics.checkNotNullExpressionValue(sexIconImageView, "itemView.findViewById(R.id.sexIconImage)");
        this.sexIconImageView = (ImageView) sexIconImageView;
        View onlineStateView = view.findViewById(cn.jalvatra.android.R.id.onlineState);
        Intrinsics.checkNotNullExpressionValue(onlineStateView, "itemView.findViewById(R.id.onlineState)");
        this.onlineStateView = (ImageView) onlineStateView;
        this.itemView = view;
        View voiceIntroduceView = view.findViewById(cn.jalvatra.android.R.id.voiceIntroduceView);
        Intrinsics.checkNotNullExpressionValue(voiceIntroduceView, "itemView.findViewById(R.id.voiceIntroduceView)");
        this.voiceIntroduceView = voiceIntroduceView;
        View playStatusIcon = view.findViewById(cn.jalvatra.android.R.id.playStatusIcon);
        Intrinsics.checkNotNullExpressionValue(playStatusIcon, "itemView.findViewById(R.id.playStatusIcon)");
        this.playStatusIconView = (ImageView) playStatusIcon;
        View voiceLengthTextView = view.findViewById(cn.jalvatra.android.R.id.voiceLengthTextView);
        Intrinsics.checkNotNullExpressionValue(voiceLengthTextView, "itemView.findViewById(R.id.voiceLengthTextView)");
        this.voiceLengthTextView = (TextView) voiceLengthTextView;
        View coinsIconView = view.findViewById(cn.jalvatra.android.R.id.coinsIcon);
        Intrinsics.checkNotNullExpressionValue(coinsIconView, "itemView.findViewById(R.id.coinsIcon)");
        this.coinsIconView = (ImageView) coinsIconView;
        View svgaImageView = view.findViewById(cn.jalvatra.android.R.id.sayhiToChatSvgaImage);
        Intrinsics.checkNotNullExpressionValue(svgaImageView, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        // The cast requires the layout to use an SVGAImageView at this id.
        this.sayHiEffectSvgaView = (SVGAImageView) svgaImageView;
        View busyStateView = view.findViewById(cn.jalvatra.android.R.id.busyState);
        Intrinsics.checkNotNullExpressionValue(busyStateView, "itemView.findViewById(R.id.busyState)");
        this.busyStateView = (ImageView) busyStateView;
    }

    /**
     * Returns the view once bindView has set it; otherwise it throws
     * UninitializedPropertyAccessException naming the field, rather than handing back null.
     */
    public final SVGAImageView getSayHiEffectSvgaView() {
        SVGAImageView sVGAImageView = this.sayHiEffectSvgaView;
        if (sVGAImageView != null) {
            return sVGAImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sayHiEffectSvgaView");
        throw null;
    }
}
