/*
 * Builds the user-detail popup menu from a layout. Every direct child of its container gets a
 * type-0 DispatchClickListener, which dismisses the popup and reports an action code to onClick.
 * Only one of the add and remove blacklist buttons is visible, chosen by isInBlackist. onDisplay
 * may then adjust the container. The popup is returned without being shown, so the caller must
 * display it.
 */
package app.userdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class PopupMenus {
    public static PopupWindow createPopup(Context context, boolean isInBlackist, Function1 onDisplay, Function1 onClick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(2131558804, null);
        LinearLayout popContainer = root.findViewById(2131363070);
        PopupWindow popWindow = new PopupWindow(context);
        popWindow.setBackgroundDrawable(null);
        popWindow.setContentView(root);
        popWindow.setOutsideTouchable(true);

        // Only direct children of the container get listeners, so views nested inside those
        // children are not wired.
        Iterator<View> items = ViewGroupKt.getChildren(popContainer).iterator();
        while (items.hasNext()) {
            View view = (View)items.next();
            view.setOnClickListener(new DispatchClickListener(popWindow, 0,
                    onClick));
        }

        TextView addToBlacklistButton = root.findViewById(2131361897);
        TextView removeFromBlackListButton = root.findViewById(2131361915);

        // The two visibilities are complementary: true hides the add button and shows the remove
        // button, and false does the reverse.
        addToBlacklistButton.setVisibility(!isInBlackist ? View.VISIBLE : View.GONE);

        removeFromBlackListButton.setVisibility(!isInBlackist ? View.GONE : View.VISIBLE);

        if (onDisplay != null) {
            onDisplay.invoke(popContainer);
        }

        return popWindow;
    }
}
