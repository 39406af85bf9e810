/*
 * Renders the favorite menu item from a boolean. True shows the filled favorite icon and the
 * already-liked text, and marks the text selected; false shows the plain icon and the not-liked
 * text, and clears the selection. Both views are looked up from the fragment's current view on
 * every call, so nothing is cached between calls.
 */
package app.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import cn.jalvatra.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteStateUpdater extends Lambda implements Function1 {
    public final UserDetailFragment userPage;

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Fragment fragment = this.userPage;
        View view = fragment.getView();
        TextView textView = null;
        // Both lookups give null when the fragment has no view, and each later update is skipped
        // for a null view.
        ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.menuFavoriteIcon) : null;
        View view2 = fragment.getView();
        if (view2 != null) {
            textView = (TextView) view2.findViewById(R.id.menuFavoriteText);
        }
        // A null boolean fails here with an exception rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.actionsheet_favorite_is_icon);
            }
            if (textView != null) {
                textView.setText(fragment.getString(R.string.like_btn_already));
            }
            if (textView != null) {
                textView.setSelected(true);
            }
        } else {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.actionsheet_favorite_icon);
            }
            if (textView != null) {
                textView.setText(fragment.getString(R.string.like_btn_not));
            }
            if (textView != null) {
                textView.setSelected(false);
            }
        }
        return Unit.INSTANCE;
    }

    public FavoriteStateUpdater(UserDetailFragment userDetailFragment) {
        super(1);
        this.userPage = userDetailFragment;
    }
}
