/*
 * Lazy-supplied ViewModel factory for ProfileFragment: each invoke asks
 * ViewModelFactoryKt.getViewModelFactory for one, passing the held fragment and a fixed text.
 */
package app.login2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import app.raltetor.ViewModelFactoryKt;

import kotlin.jvm.functions.Function0;

public final class ActivityFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityFactorySupplier(Fragment fragment) {
        // Arity 0 matches the argument-free invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelFactoryKt.getViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
