package app.home.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.q_2;

import com.airbnb.epoxy.s_2;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Every view field stays null until a(View) runs. It looks up fourteen ids in the given view, and
 * itemView is the view itself.
 */
public final class MatchViewHolder extends s_2 {
    public ImageView avatarImageView;
    public ImageView authIconView;
    public TextView nicknameTextView;
    public TextView simpleInfoTextView;
    public TextView personSignatureTextView;
    public ImageView vipIconView;
    public ImageView sexIconImageView;
    public ImageView onlineStateView;
    public View itemView;
    public ImageView coinsIconView;
    /**
     * voiceIntroduceView is kept as a plain View, the only looked-up field that is not cast to a
     * narrower type.
     */
    public View voiceIntroduceView;
    public ImageView playStatusIconView;
    public TextView voiceLengthTextView;
    public SVGAImageView sayHiEffectSvgaView;
    public ImageView busyStateView;

    /**
     * Each lookup is cast to its field's type. A layout view of another class under one of these
     * ids throws ClassCastException here.
     */
    @Override
    public final void a(View view) {
        this.avatarImageView = (ImageView) q_2.a(view, "itemView", app.home.R.id.avatar, "itemView.findViewById(R.id.avatar)");
        View nicknameTextView = view.findViewById(app.home.R.id.nicknameTextView);
        bd.k_2.e(nicknameTextView, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) nicknameTextView;
        View simpleInfoTextView = view.findViewById(app.home.R.id.simpleInfoTextView);
        bd.k_2.e(simpleInfoTextView, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.simpleInfoTextView = (TextView) simpleInfoTextView;
        View authIconView = view.findViewById(app.home.R.id.authIcon);
        bd.k_2.e(authIconView, "itemView.findViewById(R.id.authIcon)");
        this.authIconView = (ImageView) authIconView;
        View signatureTextView = view.findViewById(app.home.R.id.personSignatureTextView);
        bd.k_2.e(signatureTextView, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        this.personSignatureTextView = (TextView) signatureTextView;
        View vipIconView = view.findViewById(app.home.R.id.vipIcon);
        bd.k_2.e(vipIconView, "itemView.findViewById(R.id.vipIcon)");
        this.vipIconView = (ImageView) vipIconView;
        View sexIconImageView = view.findViewById(app.home.R.id.sexIconImage);
        bd.k_2.e(sexIconImageView, "itemView.findViewById(R.id.sexIconImage)");
        this.sexIconImageView = (ImageView) sexIconImageView;
        View onlineStateView = view.findViewById(app.home.R.id.onlineState);
        bd.k_2.e(onlineStateView, "itemView.findViewById(R.id.onlineState)");
        this.onlineStateView = (ImageView) onlineStateView;
        // itemView holds the root passed in, not a child found by id.
        this.itemView = view;
        View voiceIntroduceView = view.findViewById(app.home.R.id.voiceIntroduceView);
        bd.k_2.e(voiceIntroduceView, "itemView.findViewById(R.id.voiceIntroduceView)");
        this.voiceIntroduceView = voiceIntroduceView;
        View playStatusIcon = view.findViewById(app.home.R.id.playStatusIcon);
        bd.k_2.e(playStatusIcon, "itemView.findViewById(R.id.playStatusIcon)");
        this.playStatusIconView = (ImageView) playStatusIcon;
        View voiceLengthTextView = view.findViewById(app.home.R.id.voiceLengthTextView);
        bd.k_2.e(voiceLengthTextView, "itemView.findViewById(R.id.voiceLengthTextView)");
        this.voiceLengthTextView = (TextView) voiceLengthTextView;
        View coinsIconView = view.findViewById(app.home.R.id.coinsIcon);
        bd.k_2.e(coinsIconView, "itemView.findViewById(R.id.coinsIcon)");
        this.coinsIconView = (ImageView) coinsIconView;
        View svgaImageView = view.findViewById(app.home.R.id.sayhiToChatSvgaImage);
        bd.k_2.e(svgaImageView, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        this.sayHiEffectSvgaView = (SVGAImageView) svgaImageView;
        View busyStateView = view.findViewById(app.home.R.id.busyState);
        bd.k_2.e(busyStateView, "itemView.findViewById(R.id.busyState)");
        this.busyStateView = (ImageView) busyStateView;
    }

    /**
     * When the field is unset, its name goes to bd.k_2.m. If that returns, throw null raises
     * NullPointerException, so this getter never returns null.
     */
    public final SVGAImageView getSayHiEffectSvgaView() {
        SVGAImageView sVGAImageView = this.sayHiEffectSvgaView;
        if (sVGAImageView != null) {
            return sVGAImageView;
        }
        bd.k_2.m("sayHiEffectSvgaView");
        throw null;
    }
}
