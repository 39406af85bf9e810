/*
 * Returns the very fragment it was built with on every call and keeps a strong reference to it. In
 * FriendListFragment2 it starts the chain that yields the view-model owner.
 */
package app.relationship;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 内部类，包装了一个简单的 Fragment 提供者
 */
public final class FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
