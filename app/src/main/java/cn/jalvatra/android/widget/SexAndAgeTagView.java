/*
 * A horizontal tag that shows a sex icon next to an age, both taken from the layout_sex_age_tag
 * resource. The constructor inflates that layout into this view and caches the two children.
 * setSexAndAge then picks the icon and background by sex and shows or hides the age.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.R;

import com.blankj.utilcode.util.SizeUtils;

public final class SexAndAgeTagView extends LinearLayout {
    public final ImageView sexIconImage;
    public final TextView ageTextView;

    public SexAndAgeTagView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SexAndAgeTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        // Padding of 4dp left and right and 1dp top and bottom, plus a 16dp minimum height, all
        // converted to pixels.
        setPadding(
                SizeUtils.dp2px(4),
                SizeUtils.dp2px(1),
                SizeUtils.dp2px(4),
                SizeUtils.dp2px(1)
        );
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(
                SizeUtils.dp2px(16)
        );
        // Inflating with this view as root attaches the layout's views here, so the lookups below
        // must follow it. A missing id fails the not-null check.
        LayoutInflater.from(context).inflate(R.layout.layout_sex_age_tag, this);
        View findViewById = findViewById(R.id.sexIconImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.sexIconImage)");
        this.sexIconImage = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.ageTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.ageTextView)");
        this.ageTextView = (TextView) findViewById2;
    }

    public final void setSexAndAge(int age, int sex) {
        // Only sex 1 counts as male; any other value uses the female icon and background.
        boolean isMale = sex == 1;
        ImageView imageView = this.sexIconImage;
        int iconRes = R.drawable.live_icon_gender_female;
        if (isMale) {
            iconRes = R.drawable.video_list_icon_male;
        }
        imageView.setImageResource(iconRes);
        // 0 is VISIBLE and 8 is GONE, so an age of 0 or below hides the text, though it is still
        // set below.
        this.ageTextView.setVisibility(age > 0 ? 0 : 8);
        TextView textView = this.ageTextView;
        textView.setText(String.valueOf(age));
        setBackgroundResource(isMale ? R.drawable.bg_age_para_male : R.drawable.bg_age_para_female);
    }
}
