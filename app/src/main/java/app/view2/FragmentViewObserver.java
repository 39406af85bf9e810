/*
 * Receives each value of a fragment's view-lifecycle-owner LiveData. For a non-null owner, it adds
 * a lifecycle observer wrapping onDestroyed to that view lifecycle. Each new view lifecycle gets
 * its own observer, so a view created again after teardown is hooked up again.
 */
package app.view2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import com.kanyun.kace.AndroidExtensionsFragment$1$1;

import kotlin.Unit;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

@SuppressWarnings({ "unchecked", "RedundantCast", "unused", "UNUSED_VARIABLE" })
public final class FragmentViewObserver extends Lambda implements Function1 {

    public final Function0<Unit> onDestroyed;

    public FragmentViewObserver(ViewDestroyCallback viewDestroy) {
        super(1);
        this.onDestroyed = viewDestroy;
    }

    @Override
    public final Object invoke(Object p1) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) p1;
        // The LiveData holds null while the fragment has no view, and nothing is registered then.
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(new AndroidExtensionsFragment$1$1(this.onDestroyed));
            }
        }
        return Unit.INSTANCE;
    }
}
