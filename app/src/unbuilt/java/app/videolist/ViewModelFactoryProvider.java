package app.videolist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.y0;

import functions.Function0;

import pc.Lazy;

import jvm.Intrinsics;
import jvm.Lambda;

import viewmodel.ViewModelLazies;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;
    @Override
    public final Object invoke() {
        y0 storeOwner = ViewModelLazies.ownerOf(ownerLazy);
        androidx.lifecycle.i_2 defaultsOwner;
        if (storeOwner instanceof androidx.lifecycle.i_2) {
            defaultsOwner = (androidx.lifecycle.i_2) storeOwner;
        } else {
            defaultsOwner = null;
        }
        v0_2.b_2 defaultFactory;
        // The owner's default factory takes precedence. If the owner lacks i_2 or returns null,
        // the fragment's own r() is used.
        if (defaultsOwner == null || (defaultFactory = defaultsOwner.r()) == null) {
            defaultFactory = this.fragment.r();
        }
        // Throws if both sources give null, so a null factory never reaches view-model creation.
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultFactory;
    }
    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }
}
