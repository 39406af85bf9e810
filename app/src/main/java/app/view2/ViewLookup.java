package app.view2;

import android.view.View;

/**
 * Looks up a view by id, with the owner passed in as thisRef.
 */
@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "UNUSED_VARIABLE" })
public interface ViewLookup {
    <T extends View> T findView(ViewLookup thisRef, int id);

    /** findView under the second name some pages and their view caches use. */
    default <T extends View> T findView2(ViewLookup thisRef, int id) {
        return findView(thisRef, id);
    }
}
