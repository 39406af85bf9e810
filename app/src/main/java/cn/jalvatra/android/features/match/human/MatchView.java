/*
 * Builds a match card for one user. The constructor inflates the card layout into itself, then
 * fills in the avatar, nickname, count badge, intro, VIP and real-person marks, gender chip and
 * place line from a UserInfoRich. All of this happens once, at construction, and nothing updates
 * the card later, so a changed user needs a new view. The visibility values used below are the
 * Android View constants 0 (VISIBLE) and 8 (GONE).
 */
package cn.jalvatra.android.features.match.human;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfoRich;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import imagetransform.ImageTransformation;

public final class MatchView extends ConstraintLayout {
    public MatchView(Context context, UserInfoRich userInfoRich) {
        super(context, null, 0);
        // Inflating with this view as root attaches the layout's children to the card, and it must
        // run before any findViewById below or those lookups find nothing.
        LayoutInflater.from(context).inflate(R.layout.fury_list_item_match_cover, this);
        ((RequestBuilder) Glide.with(this).load(userInfoRich.getAvatarUrl()).transform(new ImageTransformation())).into((ImageView) findViewById(R.id.matchCoverIv));
        ((TextView) findViewById(R.id.matchCoverTv)).setText(userInfoRich.getNickname());
        int count = userInfoRich.getCount();
        TextView badgeView = (TextView) findViewById(R.id.cardBadge);
        // A zero count hides the badge rather than showing "0"; a count of 3 shows "3" and makes
        // the badge visible.
        badgeView.setText(count != 0 ? String.valueOf(count) : "");
        badgeView.setVisibility(count != 0 ? 0 : 8);
        TextView introView = (TextView) findViewById(R.id.personalText);
        String intro = userInfoRich.getIntro();
        // The intro is visible only when it is neither null nor empty; the setText below still
        // runs when it is hidden.
        introView.setVisibility((!(intro == null || intro.length() == 0) ? 1 : 0) != 0 ? 0 : 8);
        introView.setText(userInfoRich.getIntro());
        ImageView vipIconImageView = (ImageView) findViewById(R.id.vipIconImageView);
        vipIconImageView.setVisibility(userInfoRich.isVip() ? 0 : 8);
        ImageView humanAuthView = (ImageView) findViewById(R.id.human_auth_iv);
        humanAuthView.setVisibility(userInfoRich.isRealPerson() ? 0 : 8);
        String location = userInfoRich.getLocation();
        String district = userInfoRich.getDistrict();
        ImageView genderIconView = (ImageView) findViewById(R.id.genderIconImageView);
        // Any user for whom isMale is false gets the female icon and the second background
        // resource.
        genderIconView.setImageResource(userInfoRich.isMale() ? R.drawable.ic_fury_male : R.drawable.ic_fury_female);
        ((LinearLayout) findViewById(R.id.userGenderLl)).setBackgroundResource(userInfoRich.isMale() ? R.drawable.bg_gradient_solid_0080ff : R.drawable.bg_gradient_solid_ff1681);
        TextView cityView = (TextView) findViewById(R.id.cityTextView);
        // Hidden only when both location and district are empty
        cityView.setVisibility((location == null || location.length() == 0) && (district == null || district.length() == 0) ? 8 : 0);
        // Shows "location · district", or whichever of the two is present
        district = location == null || location.length() == 0 ? (district == null || district.length() == 0 ? 1 : 0) != 0 ? "" : district : (district == null || district.length() == 0 ? 1 : 0) != 0 ? location : location + " · " + district;
        // The reused district variable now holds the composed text: location "A" with district "B"
        // gives "A · B", and location "A" alone gives "A".
        cityView.setText(district);
    }
}
