package app.raltetor;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * View lookup for the page's former kotlinx.android.synthetic views: like the synthetic accessors,
 * it answers null (not an exception) while the fragment has no view, and its result is a platform
 * type, so callers may use it with or without a null check.
 */
final class PageViews {

    private PageViews() {
    }

    /** The view with {@code id} in {@code fragment}'s view, or null when the view is gone. */
    static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.findViewById(id);
    }
}
