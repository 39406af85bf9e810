/*
 * Returns ViewModelStoreKt.viewModelStoreOf for the wrapped fragment each time it is invoked.
 * FriendListFragment passes it as the store producer of the shared CountdownViewModel.
 */
package app.relationship;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import app.raltetor.ViewModelStoreKt;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return ViewModelStoreKt.viewModelStoreOf(fragment, "requireActivity().viewModelStore");
    }

    public StoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
