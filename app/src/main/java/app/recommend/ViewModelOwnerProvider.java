/*
 * Returns the ViewModelStoreOwner produced by the wrapped function. UsersRecommendFragment wraps
 * this in a lazy, so the owner is looked up once.
 */
package app.recommend;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 fragment;

    public ViewModelOwnerProvider(FragmentOwnerProvider fragmentOwnerProvider) {
        super(0);
        this.fragment = fragmentOwnerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragment.invoke();
    }
}
