/*
 * A ReportUserFragment subclass that supplies its own layout and builds a round add button. Clicks
 * on that button go to an OnClickDispatcher created with code 22 and this fragment.
 */
package app.session;


import cn.jalvatra.android.R;
import android.widget.ImageView;

import app.userdetail.ReportUserFragment;
import chat.session.OnClickDispatcher;
import com.blankj.utilcode.util.SizeUtils;

public final class BackgroundImageButton extends ReportUserFragment {
    public static final int DEFAULT_ID = 0;
    public final int layoutId31 = R.layout.activity_biometric_camera;

    @Override
    public final int getLayoutId() {
        return this.layoutId31;
    }

    @Override
    public final ImageView createAddButton() {
        // requireContext throws if the fragment is not attached, so createAddButton must run while
        // the fragment has a host.
        ImageView imageView = new ImageView(requireContext());
        imageView.setBackgroundResource(R.drawable.ic_transparent_circle_bg);
        imageView.setImageResource(R.drawable.ic_select_ok);
        // 30 dp is converted to pixels for the current screen density and used as padding on all
        // four sides.
        int padding = SizeUtils.dp2px(30);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setOnClickListener(new OnClickDispatcher(22, this));
        return imageView;
    }

    /**
     * The host context (requireContext), under the short name OnClickDispatcher calls.
     */
    public final android.content.Context V() {
        return requireContext();
    }
}
