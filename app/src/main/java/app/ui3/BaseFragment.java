/*
 * Base fragment whose subclasses supply a layout resource through getLayoutId, which onCreateView
 * inflates through AppUtilsKt.inflateDetached.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import location.AppUtilsKt;

public abstract class BaseFragment extends Fragment {

    /**
     * Subclasses must override this, because the default of 0 makes onCreateView throw
     * IllegalArgumentException instead of inflating.
     */
    public int getLayoutId() {
        return 0;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (getLayoutId() != 0) {
            return AppUtilsKt.inflateDetached(getLayoutId(), inflater, container);
        }
        throw new IllegalArgumentException("layoutId = 0 error");
    }
}
