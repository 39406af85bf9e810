/*
 * Each invoke passes the stored fragment and a fixed label string to
 * ViewModelStoreKt.viewModelStoreOf and returns the result. FriendListFragment2 uses it as the
 * store supplier of its countdown view model.
 */
package app.relationship;

import androidx.fragment.app.Fragment;
import app.raltetor.ViewModelStoreKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreKt.viewModelStoreOf(fragment, "requireActivity().viewModelStore");
    }
}
