/*
 * Holds the views of one friend row for FriendEpoxyModel.bind. Epoxy calls bindView once per new
 * holder, and bindView delegates to a(View), which finds every child by id and stores it. Each
 * lookup is checked non-null right away, so a layout missing an id fails at holder creation rather
 * than at bind. getSayHiEffectSvgaView throws if called before that lookup has run.
 */
package app.relationship;
import cn.jalvatra.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyHolder;

/**
 * Fields stay null until a(View) runs. FriendEpoxyModel checks each one before use.
 */
public final class FriendViewHolder extends EpoxyHolder {
    public ImageView authStatusIcon;
    public ImageView avatarImageView;
    public TextView basicInfoTextView;
    public ImageView humanAuthTag;
    public TextView nicknameTextView;
    public ImageView onlineImageView;
    public View rootView;
    public SVGAImageView sayHiEffectSvgaView;
    public ImageView sexImageView;
    public TextView signatureTextView;
    public ImageView vipTagView;
    public TextView voiceLengthTextView;
    public ImageView voicePlayStatusIcon;
    public View voicePlayerView;

    /** Epoxy's bind step: looks every view up once, through a(View). */
    @Override
    public final void bindView(View itemView) {
        a(itemView);
    }

    /**
     * Each lookup is checked before it is stored, except avatar, whose cast and store come before
     * its check. The check throws NullPointerException quoting the lookup expression.
     */
    public final void a(View itemView) {
        this.avatarImageView = (ImageView) itemView.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(this.avatarImageView,
                "itemView.findViewById(R.id.avatar)");
        View nicknameView = itemView.findViewById(R.id.nicknameTextView);
        Intrinsics.checkNotNullExpressionValue(nicknameView, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) nicknameView;
        View basicInfoView = itemView.findViewById(R.id.simpleInfoTextView);
        Intrinsics.checkNotNullExpressionValue(basicInfoView, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.basicInfoTextView = (TextView) basicInfoView;
        View authView = itemView.findViewById(R.id.authIcon);
        Intrinsics.checkNotNullExpressionValue(authView, "itemView.findViewById(R.id.authIcon)");
        this.authStatusIcon = (ImageView) authView;
        View signatureView = itemView.findViewById(R.id.personSignatureTextView);
        Intrinsics.checkNotNullExpressionValue(signatureView, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        this.signatureTextView = (TextView) signatureView;
        View sayHiView = itemView.findViewById(R.id.sayhiToChatSvgaImage);
        Intrinsics.checkNotNullExpressionValue(sayHiView, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        this.sayHiEffectSvgaView = (SVGAImageView) sayHiView;
        // rootView is the item view itself, not a child, so no lookup or check is needed.
        this.rootView = itemView;
        View humanAuthView = itemView.findViewById(R.id.humanAuthIcon);
        Intrinsics.checkNotNullExpressionValue(humanAuthView, "itemView.findViewById(R.id.humanAuthIcon)");
        this.humanAuthTag = (ImageView) humanAuthView;
        View vipView = itemView.findViewById(R.id.vipIcon);
        Intrinsics.checkNotNullExpressionValue(vipView, "itemView.findViewById(R.id.vipIcon)");
        this.vipTagView = (ImageView) vipView;
        View sexView = itemView.findViewById(R.id.sexIconImage);
        Intrinsics.checkNotNullExpressionValue(sexView, "itemView.findViewById(R.id.sexIconImage)");
        this.sexImageView = (ImageView) sexView;
        View onlineView = itemView.findViewById(R.id.onlineState);
        Intrinsics.checkNotNullExpressionValue(onlineView, "itemView.findViewById(R.id.onlineState)");
        this.onlineImageView = (ImageView) onlineView;
        // Kept as a plain View because only its visibility and click listener are used.
        View voiceIntroduceView = itemView.findViewById(R.id.voiceIntroduceView);
        Intrinsics.checkNotNullExpressionValue(voiceIntroduceView, "itemView.findViewById(R.id.voiceIntroduceView)");
        this.voicePlayerView = voiceIntroduceView;
        View playStatusView = itemView.findViewById(R.id.playStatusIcon);
        Intrinsics.checkNotNullExpressionValue(playStatusView, "itemView.findViewById(R.id.playStatusIcon)");
        this.voicePlayStatusIcon = (ImageView) playStatusView;
        View voiceLengthView = itemView.findViewById(R.id.voiceLengthTextView);
        Intrinsics.checkNotNullExpressionValue(voiceLengthView, "itemView.findViewById(R.id.voiceLengthTextView)");
        this.voiceLengthTextView = (TextView) voiceLengthView;
    }

    /**
     * This is the only field with a checked getter. Both FriendEpoxyModel and SvgaLoadCallback go
     * through it.
     */
    public final SVGAImageView getSayHiEffectSvgaView() {
        SVGAImageView svgaView = this.sayHiEffectSvgaView;
        if (svgaView != null) {
            return svgaView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sayHiEffectSvgaView");
        throw null;
    }
}
