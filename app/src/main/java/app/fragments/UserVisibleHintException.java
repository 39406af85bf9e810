/*
 * Fragment exception reporting an attempt to set the user visible hint, recording the requested
 * value and the fragment in its message.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserVisibleHintException extends FragmentException {
    public UserVisibleHintException(Fragment fragment, boolean visible) {
        super(fragment, "Attempting to set user visible hint to " + visible + " for fragment " + fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
