/*
 * Holds the six child views of one online-user row, looked up once when the holder is created so
 * that binding does not search the view tree again. OnlineGroupAdapter creates it from the
 * inflated row layout, and onBindViewHolder, onViewRecycled and the click and animation helpers
 * read these fields.
 */
package app.rallalia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvatra.android.R;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineGroupViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarImage;

    public final TextView nicknameText;

    public final TextView simpleInfoText;

    public final ImageView vipIcon;

    public final ImageView diamondIcon;

    public final SVGAImageView sayHiEffect;

    /**
     * Each lookup is followed by a non-null check that throws with the lookup expression as its
     * message, so a layout missing any of these ids fails when the holder is created, not at bind
     * time.
     */
    public OnlineGroupViewHolder(View view) {
        super(view);
        View avatarView = view.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.findViewById(R.id.avatar)");
        this.avatarImage = (ImageView) avatarView;
        View nicknameView = view.findViewById(R.id.nicknameTextView);
        Intrinsics.checkNotNullExpressionValue(nicknameView, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameText = (TextView) nicknameView;
        View simpleInfoView = view.findViewById(R.id.simpleInfoTextView);
        Intrinsics.checkNotNullExpressionValue(simpleInfoView, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.simpleInfoText = (TextView) simpleInfoView;
        View vipView = view.findViewById(R.id.vipIcon);
        Intrinsics.checkNotNullExpressionValue(vipView, "itemView.findViewById(R.id.vipIcon)");
        this.vipIcon = (ImageView) vipView;
        View diamondView = view.findViewById(R.id.diamondIcon);
        Intrinsics.checkNotNullExpressionValue(diamondView, "itemView.findViewById(R.id.diamondIcon)");
        this.diamondIcon = (ImageView) diamondView;
        // The view under this id must be an SVGAImageView; any other view type makes the cast
        // below throw.
        View sayHiView = view.findViewById(R.id.sayhiToChatSvgaImage);
        Intrinsics.checkNotNullExpressionValue(sayHiView, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        this.sayHiEffect = (SVGAImageView) sayHiView;
    }
}
