/*
 * Keeps the child views of one recommendation card so a bind can reach them without searching the
 * view tree again. bindView runs on each inflated item view: it finds each child by resource id,
 * casts it to ImageView or TextView, and keeps the item view itself as rootView. Every lookup
 * except the avatar goes through Kotlin's checkNotNullExpressionValue, which throws a
 * NullPointerException naming the lookup if the layout lacks that child. A layout change therefore
 * fails here instead of at first use.
 */
package app.home.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;

public final class MatchRecommendFemaleHolder extends EpoxyHolder {
    /**
     * All these fields stay null until bindView has run.
     */
    public ImageView avatarImageView;
    public ImageView busyStateView;
    public TextView ageTextView;
    public ImageView chatButton;
    public ImageView coinsIconBottomView;
    public ImageView coinsIconTopView;
    public TextView nicknameTextView;
    public ImageView onlineStateView;
    public TextView regionTextView;
    public ImageView sayHiButton;
    public View rootView;
    public ImageView vipIconView;

    @Override
    public void bindView(View itemView) {
        // Stored without the not-null check, so a missing avatar child leaves this field null
        // instead of failing here.
        this.avatarImageView = itemView.findViewById(2131362019);
        View findViewById2 = itemView.findViewById(2131362817);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.nicknameTextView)");
        // The cast throws ClassCastException if the layout puts a view of another type under this
        // id.
        this.nicknameTextView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(2131361935);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.ageTextView)");
        this.ageTextView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(2131363483);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.vipIcon)");
        this.vipIconView = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(2131362892);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.onlineState)");
        this.onlineStateView = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(2131362097);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.busyState)");
        this.busyStateView = (ImageView) findViewById6;
        // rootView is the whole item view rather than a child, so it needs neither a lookup nor a
        // check.
        this.rootView = itemView;
        View findViewById7 = itemView.findViewById(2131362185);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.coinsIconTop)");
        this.coinsIconTopView = (ImageView) findViewById7;
        View findViewById8 = itemView.findViewById(2131362184);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.coinsIconBottom)");
        this.coinsIconBottomView = (ImageView) findViewById8;
        View findViewById9 = itemView.findViewById(2131362146);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.chatBtn)");
        this.chatButton = (ImageView) findViewById9;
        View findViewById10 = itemView.findViewById(2131363087);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.sayhiBtn)");
        this.sayHiButton = (ImageView) findViewById10;
        View findViewById11 = itemView.findViewById(2131363034);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.regionStr)");
        this.regionTextView = (TextView) findViewById11;
    }
}
