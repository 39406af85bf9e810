/*
 * Store producer that ProfileFragment hands first to createViewModelLazy; each invoke returns
 * ViewModelStoreKt.viewModelStoreOf for the held fragment with the text
 * "requireActivity().viewModelStore".
 */
package app.login2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import app.raltetor.ViewModelStoreKt;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewModelStoreKt.viewModelStoreOf(this.fragment, "requireActivity().viewModelStore");
    }
}
