/*
 * Wraps a fragment as a no-argument function that returns it unchanged, the first link in the
 * who-likes-me view model owner chain.
 */
package app.relation;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WhoLikeMeFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public WhoLikeMeFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
