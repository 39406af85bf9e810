package inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Layout inflation in the two forms the screens use. */
public final class ViewInflater {

    private ViewInflater() {
    }

    /** Inflates layoutId with root's layout params but does not add it to root. */
    public static View inflateDetached(int layoutId, LayoutInflater inflater, ViewGroup root) {
        return inflater.inflate(layoutId, root, false);
    }

    /** Inflates layoutId, adds it to root as the last child, and returns the new view (not root). */
    public static View inflateAttached(int layoutId, LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(layoutId, root, false);
        root.addView(view);
        return view;
    }
}
