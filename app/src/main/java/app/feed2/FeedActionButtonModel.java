/*
 * A feed fragment variant that supplies its own layout and builds the add button as a padded
 * ImageView. A tap on the button goes to OnClickDispatcher with code 17 and this fragment.
 */
package app.feed2;

import android.widget.ImageView;
import com.blankj.utilcode.util.SizeUtils;
import app.feed.NewFeedFragment;
import chat.session.OnClickDispatcher;

public final class FeedActionButtonModel extends NewFeedFragment {
    public static final int ZERO_VALUE = 0;
    /** The class-init marker under the name the add button's click (OnClickDispatcher 17) reads. */
    public static final int ZERO = ZERO_VALUE;
    public final int layoutId17 = 2131558950;

    @Override
    public final int getLayoutId() {
        return this.layoutId17;
    }

    @Override
    public final ImageView createAddButton() {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(2131231214);
        imageView.setImageResource(2131231401);
        // 30 dp converted to pixels for the current screen (for example 90 px at density 3), used
        // as padding on all four sides.
        int a = SizeUtils.dp2px(30);
        imageView.setPadding(a, a, a, a);
        imageView.setOnClickListener(new OnClickDispatcher(17, this));
        return imageView;
    }
}
