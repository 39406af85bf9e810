package app.login;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Looks a view of a page up by id, in place of the kotlinx.android.synthetic lookups: null while
 * the page has no view. Kotlin sees the result as a platform type, so callers may use it both
 * with and without null checks, as they did with the synthetic properties.
 */
public final class RegisterViews {

    private RegisterViews() {
    }

    public static <T extends View> T find(Fragment page, int id) {
        View root = page.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
