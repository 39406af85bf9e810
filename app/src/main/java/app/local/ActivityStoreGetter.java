/*
 * Supplies the ViewModelStore for LocalRecommendFragment's CountdownViewModel, alongside
 * ActivityFactoryGetter. It passes its fragment and a fixed string to
 * ViewModelStoreKt.viewModelStore and returns the result.
 */
package app.local;

import androidx.fragment.app.Fragment;

import app.raltetor.ViewModelStoreKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreKt.viewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
