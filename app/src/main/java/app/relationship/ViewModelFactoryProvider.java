/*
 * Returns ViewModelFactoryKt.getViewModelFactory for the wrapped fragment each time it is invoked.
 * FriendListFragment passes it as the factory producer of the shared CountdownViewModel.
 */
package app.relationship;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import app.raltetor.ViewModelFactoryKt;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return ViewModelFactoryKt.getViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
