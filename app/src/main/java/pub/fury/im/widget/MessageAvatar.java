package pub.fury.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Round sender avatar of a message row, with a small VIP mark at its lower right corner. The
 * mark shows only while vip is set.
 */
public final class MessageAvatar extends FrameLayout {
    public final ImageView avatarView;
    public final ImageView vipMark;
    public String avatarUrl;
    public boolean vip;

    public MessageAvatar(Context context) {
        this(context, null);
    }

    public MessageAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        vipMark = new ImageView(context);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        // Gold dot with a white ring, a quarter of the avatar's size.
        mark.setColor(Color.parseColor("#FFC233"));
        mark.setStroke(Math.max(1, (int) (getResources().getDisplayMetrics().density * 1.5f)), Color.WHITE);
        vipMark.setImageDrawable(mark);
        int size = (int) (getResources().getDisplayMetrics().density * 12);
        addView(vipMark, new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
        vipMark.setVisibility(GONE);
    }

    /**
     * Loads the url as a circle. A null or empty url clears the image.
     */
    public final void setAvatarUrl(String url) {
        this.avatarUrl = url;
        if (url == null || url.length() == 0) {
            avatarView.setImageDrawable(null);
            return;
        }
        Glide.with(avatarView).load(url).circleCrop().into(avatarView);
    }

    public final void setVip(boolean vip) {
        this.vip = vip;
        vipMark.setVisibility(vip ? VISIBLE : GONE);
    }
}
