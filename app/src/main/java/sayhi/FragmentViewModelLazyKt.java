package sayhi;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The view-model lazies of the like lists (FriendListFragment2 and its suppliers), in the Java form
 * they call: fragment-ktx's createViewModelLazy with creation extras (fragment 1.5), giving the
 * ViewModelLazy the screens keep, and the owner accessor their store/extras/factory suppliers read;
 * both hand on to androidx.fragment.app.FragmentViewModelLazyKt.
 */
public final class FragmentViewModelLazyKt {
    private FragmentViewModelLazyKt() {
    }

    /**
     * The view model of viewModelClass kept in storeProducer's store, made by factoryProducer (the
     * fragment's default factory when that is null) with extrasProducer's creation extras.
     */
    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /** The owner a lazily resolved ViewModelStoreOwner stands for. */
    public static ViewModelStoreOwner a(Lazy ownerLazy) {
        return androidx.fragment.app.FragmentViewModelLazyKt.a(ownerLazy);
    }

    /** The same owner accessor under the name the call-record list's suppliers call it by. */
    public static ViewModelStoreOwner ownerOf(Lazy ownerLazy) {
        return a(ownerLazy);
    }
}
