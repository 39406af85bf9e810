/*
 * Finds views by id directly in an Activity. When the activity is a LifecycleOwner, the
 * constructor adds a lifecycle observer built from the two destroy callbacks. Those callbacks
 * clear the owning ViewCache's view map and drop its provider. Any other activity gets no
 * observer, so these callbacks are never registered.
 */
package app.view2;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleRegistry;

import com.kanyun.kace.AndroidExtensionsActivity$1;

/**
 * Provides a way to find Views from the Activity.
 */
public final class ActivityViewProvider implements ViewProvider {
    public final Activity activity;

    public ActivityViewProvider(final Activity activity, final ViewDestroyCallback viewDestroy, final ComponentDestroyCallback componentDestroy) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver(new com.kanyun.kace.AndroidExtensionsActivity$1(viewDestroy, componentDestroy));
        }
    }

    @Override
    public final <V extends View> V findView(int id) {
        // findViewById returns null when no view has that id. The cast is unchecked, so a wrong V
        // fails only where the caller uses the result.
        return (V) activity.findViewById(id);
    }
}
