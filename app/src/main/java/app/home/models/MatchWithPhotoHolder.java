/*
 * Holds the views of one match card. bindView looks up each view once in the inflated item view
 * and stores it in a public field, so bind code can read the field instead of searching the tree
 * again. Every lookup except the avatar passes a non-null check that throws with the quoted
 * resource name, so a layout missing one of those views fails when the holder is created. The only
 * getter throws if it is read before bindView has filled its field.
 */
package app.home.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.internal.Intrinsics;

public final class MatchWithPhotoHolder extends EpoxyHolder {
    /**
     * Each of these fields is set only in bindView and is null until then.
     */
    public ImageView authIcon;
    public ImageView avatarImage;
    public ImageView busyStateIcon;
    public ImageView coinsIcon;
    public ImageView onlineStateIcon;
    public ImageView photo1;
    public ImageView photo2;
    public ImageView photo3;
    public ImageView playStatusIcon;
    public TextView signatureText;
    public TextView simpleInfoText;
    public ImageView vipIcon;
    public SVGAImageView sayHiEffectSvgaView;
    public TextView nicknameText;
    public View rootView;
    public ImageView sexIcon;
    public View voiceIntroduceView;
    public TextView voiceLengthText;

    @Override
    public final void bindView(View itemView) {
        // No null check here, so a layout without this view leaves avatarImage null instead of
        // failing.
        avatarImage = itemView.findViewById(2131362019);
        View view = itemView.findViewById(2131362817);
        // Throws with the quoted name when the lookup returns null, before the cast. The same
        // guard repeats for every view below.
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.nicknameTextView)");
        nicknameText = (TextView) view;
        View view2 = itemView.findViewById(2131363183);
        Intrinsics.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.simpleInfoTextView)");
        simpleInfoText = (TextView) view2;
        View view3 = itemView.findViewById(2131361987);
        Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.authIcon)");
        authIcon = (ImageView) view3;
        View view4 = itemView.findViewById(2131362935);
        Intrinsics.checkNotNullExpressionValue(view4, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        signatureText = (TextView) view4;
        View view5 = itemView.findViewById(2131363483);
        Intrinsics.checkNotNullExpressionValue(view5, "itemView.findViewById(R.id.vipIcon)");
        vipIcon = (ImageView) view5;
        View view6 = itemView.findViewById(2131363165);
        Intrinsics.checkNotNullExpressionValue(view6, "itemView.findViewById(R.id.sexIconImage)");
        sexIcon = (ImageView) view6;
        View view7 = itemView.findViewById(2131362892);
        Intrinsics.checkNotNullExpressionValue(view7, "itemView.findViewById(R.id.onlineState)");
        onlineStateIcon = (ImageView) view7;
        // Stores the item view itself rather than a child, so it covers the whole card.
        rootView = itemView;
        View view8 = itemView.findViewById(2131363504);
        Intrinsics.checkNotNullExpressionValue(view8, "itemView.findViewById(R.id.voiceIntroduceView)");
        voiceIntroduceView = view8;
        View view9 = itemView.findViewById(2131362956);
        Intrinsics.checkNotNullExpressionValue(view9, "itemView.findViewById(R.id.playStatusIcon)");
        playStatusIcon = (ImageView) view9;
        View view10 = itemView.findViewById(2131363507);
        Intrinsics.checkNotNullExpressionValue(view10, "itemView.findViewById(R.id.voiceLengthTextView)");
        voiceLengthText = (TextView) view10;
        View view11 = itemView.findViewById(2131362183);
        Intrinsics.checkNotNullExpressionValue(view11, "itemView.findViewById(R.id.coinsIcon)");
        coinsIcon = (ImageView) view11;
        View view12 = itemView.findViewById(2131362097);
        Intrinsics.checkNotNullExpressionValue(view12, "itemView.findViewById(R.id.busyState)");
        busyStateIcon = (ImageView) view12;
        View view13 = itemView.findViewById(2131363089);
        Intrinsics.checkNotNullExpressionValue(view13, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        // The cast requires an SVGAImageView in the layout at this id; any other view class throws
        // ClassCastException.
        sayHiEffectSvgaView = (SVGAImageView) view13;
        View view14 = itemView.findViewById(2131362944);
        Intrinsics.checkNotNullExpressionValue(view14, "itemView.findViewById(R.id.photo1)");
        // photo1, photo2 and photo3 are three fixed photo slots, each looked up separately.
        photo1 = (ImageView) view14;
        View view15 = itemView.findViewById(2131362945);
        Intrinsics.checkNotNullExpressionValue(view15, "itemView.findViewById(R.id.photo2)");
        photo2 = (ImageView) view15;
        View view16 = itemView.findViewById(2131362946);
        Intrinsics.checkNotNullExpressionValue(view16, "itemView.findViewById(R.id.photo3)");
        photo3 = (ImageView) view16;
    }

    public final SVGAImageView getSayHiEffectSvgaView() {
        // Throws UninitializedPropertyAccessException when bindView has not run. The throw null
        // that follows is never reached, because that call always throws.
        SVGAImageView sayHiEffectSvgaView = this.sayHiEffectSvgaView;
        if (sayHiEffectSvgaView != null) {
            return sayHiEffectSvgaView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sayHiEffectSvgaView");
        throw null;
    }
}
