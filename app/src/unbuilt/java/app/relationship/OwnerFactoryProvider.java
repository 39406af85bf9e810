package app.relationship;

import ad.Function0;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.i_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;
import bd.Intrinsics;
import bd.Lambda;
import pc.Lazy;

/**
 * Factory producer for friendViewModel.
 */
public final class OwnerFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    @Override
    public final Object invoke() {
        v0_2.b_2 defaultViewModelProviderFactory;
        y0 owner = a3.c_2.a(this.owner);
        i_2 factoryOwner = owner instanceof i_2 ? (i_2) owner : null;
        // The owner's own default factory wins whenever the owner is an i_2 and returns one.
        if (factoryOwner != null && (defaultViewModelProviderFactory = factoryOwner.r()) != null) {
            Intrinsics.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
        // Otherwise it falls back to the wrapped fragment's r(), so one of the two always supplies
        // the factory.
        defaultViewModelProviderFactory = this.fragment.r();
        Intrinsics.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public OwnerFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }
}
