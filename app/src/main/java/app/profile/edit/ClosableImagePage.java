/*
 * Gallery editing page that supplies its own layout and an add tile: a padded ImageView with a
 * fixed background and icon, whose clicks go to an ActionClickListener bound to this page.
 */
package app.profile.edit;

import android.widget.ImageView;

import app.auth.ActionClickListener;
import app.gallery.EditGalleryFragment;
import com.blankj.utilcode.util.SizeUtils;

public final class ClosableImagePage extends EditGalleryFragment {
    public static final int DEFAULT_VALUE = 0;
    /** The class-init marker under the name the add tile's click reads. */
    public static final int START_INDEX = DEFAULT_VALUE;
    /**
     * Layout resource id that getLayoutId returns.
     */
    public final int layoutId = 2131558953;

    @Override
    public final ImageView createAddImageView() {
        ImageView imageView = new ImageView(V());
        imageView.setBackgroundResource(2131231214);
        imageView.setImageResource(2131231401);
        // 30 dp in pixels for the current screen density, used as padding on all four sides.
        int dp2px = SizeUtils.dp2px(30);
        imageView.setPadding(dp2px, dp2px, dp2px, dp2px);
        imageView.setOnClickListener(new ActionClickListener(13, this));
        return imageView;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
