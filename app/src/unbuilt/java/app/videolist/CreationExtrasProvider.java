package app.videolist;

import androidx.lifecycle.y0;

import functions.Function0;

import extras.CreationExtras;

import pc.Lazy;

import jvm.Lambda;

import viewmodel.ViewModelLazies;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public final Object invoke() {
        y0 storeOwner = ViewModelLazies.ownerOf(ownerLazy);
        boolean hasDefaults = storeOwner instanceof androidx.lifecycle.i_2;
        CreationExtras creationExtras = null;
        androidx.lifecycle.i_2 defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (androidx.lifecycle.i_2) storeOwner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            creationExtras = defaultsOwner.s();
        }
        // Owners implementing i_2 supply their own extras. Any other owner, or a null result,
        // yields CreationExtras.Empty, so this never returns null.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}
