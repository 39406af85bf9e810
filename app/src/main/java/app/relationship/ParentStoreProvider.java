/*
 * Invokes the wrapped function and casts its result to ViewModelStoreOwner. FriendListFragment
 * wraps it in LazyKt.lazy, so the fragment itself becomes the shared owner.
 */
package app.relationship;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ParentStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public ParentStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }
}
