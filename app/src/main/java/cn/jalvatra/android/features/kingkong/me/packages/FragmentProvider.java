/*
 * Wraps a fragment as a zero-argument function that returns it; PackagePage passes itself, so its
 * view model owner chain resolves to that page.
 */
package cn.jalvatra.android.features.kingkong.me.packages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
