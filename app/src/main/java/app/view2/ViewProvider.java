/*
 * Looks up a view by resource id, and may return null.
 */
package app.view2;

import android.view.View;

public interface ViewProvider {
    <V extends View> V findView(int id);
}
