/*
 * Supplies the ViewModel factory for LocalRecommendFragment's CountdownViewModel. It hands its
 * fragment and a fixed string to ViewModelFactoryKt.viewModelFactory and returns whatever that
 * call yields.
 */
package app.local;

import androidx.fragment.app.Fragment;

import app.raltetor.ViewModelFactoryKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactoryGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryKt.viewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
