package testsupport;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListAdapter;
import android.widget.ListView;
import java.util.List;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shown androidx PopupMenu (Robolectric's ShadowPopupMenu sees only the framework one): its list is a window of
 * its own; {@link #click} picks an item of it by id as a tap on the row does (the menu's item click listener runs).
 */
public final class PopupMenus {
    private PopupMenus() {
    }

    /** The list of the newest popup menu window shown, or null when none is. */
    public static ListView shownList() {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            ListView list = findList(roots.get(i));
            if (list != null && list.isShown()) {
                return list;
            }
        }
        return null;
    }

    /** Taps the row of the shown popup menu whose item has id; fails when the menu shows no such visible item. */
    public static void click(int id) {
        ListView list = shownList();
        if (list == null) {
            throw new AssertionError("no popup menu shown");
        }
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == id) {
                list.performItemClick(null, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("the popup menu has no item " + id);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
