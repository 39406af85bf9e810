package app.fragments;

import androidx.fragment.app.Fragment;

import bd.k_2;

/**
 * Base for fragment errors; keeps the fragment that caused the failure.
 */
public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        k_2.f(fragment, "fragment");
        this.fragment = fragment;
    }
}
