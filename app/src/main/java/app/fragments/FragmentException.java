/*
 * Unchecked exception that carries the fragment it concerns and a message built by each subclass.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        // The check runs after super, so the message is already built when a null fragment is
        // rejected.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
