// Stand-in for the kace runtime's AndroidExtensionsImpl (com.kanyun.kace:kace-runtime, not served
// here). Looks views up in the owner (Activity, Fragment's view, Dialog or View) and caches them by
// id; the cache is emptied when the owner's view or the owner itself is destroyed.
package com.kanyun.kace;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AndroidExtensionsImpl implements AndroidExtensionsBase {
    private HashMap<Integer, View> cachedViews;
    private Object registeredOwner;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id) {
        if (registeredOwner != owner) {
            register(owner);
        }
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = cachedViews.get(id);
        if (view == null) {
            view = lookUp(owner, id);
            if (view != null) {
                cachedViews.put(id, view);
            }
        }
        return (T) view;
    }

    private void register(AndroidExtensionsBase owner) {
        registeredOwner = owner;
        final Function0<Unit> clear = () -> {
            if (cachedViews != null) {
                cachedViews.clear();
            }
            return Unit.INSTANCE;
        };
        if (owner instanceof Fragment) {
            final Fragment fragment = (Fragment) owner;
            fragment.getViewLifecycleOwnerLiveData().observe(fragment, viewOwner -> {
                if (viewOwner != null) {
                    viewOwner.getLifecycle().addObserver(new AndroidExtensionsFragment$1$1(clear));
                }
            });
            fragment.getLifecycle().addObserver(new AndroidExtensionsFragment$2(clear));
        } else if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver(new AndroidExtensionsActivity$1(clear, clear));
        }
    }

    private static View lookUp(Object owner, int id) {
        if (owner instanceof Activity) {
            return ((Activity) owner).findViewById(id);
        }
        if (owner instanceof Fragment) {
            View root = ((Fragment) owner).getView();
            return root == null ? null : root.findViewById(id);
        }
        if (owner instanceof Dialog) {
            return ((Dialog) owner).findViewById(id);
        }
        if (owner instanceof View) {
            return ((View) owner).findViewById(id);
        }
        throw new UnsupportedOperationException("kace: unsupported owner " + owner);
    }
}
