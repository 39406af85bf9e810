package app.view2;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import bd.k_2;

import com.kanyun.kace.AndroidExtensionsActivity$1;

/**
 * Provides a way to find Views from the Activity.
 */
public final class ActivityViewProvider implements ViewProvider {
    public final Activity activity;

    public ActivityViewProvider(final Activity activity, final ViewDestroyCallback viewDestroy, final ComponentDestroyCallback componentDestroy) {
        k_2.f(activity, "activity");
        this.activity = activity;
        // Only an activity that is a t_2 gets the lifecycle hooks; for any other activity these
        // callbacks never clear the cache or drop the provider.
        if (activity instanceof t_2) {
            u_2 lifecycle = ((t_2) activity).O();
            lifecycle.a(new com.kanyun.kace.AndroidExtensionsActivity$1(viewDestroy, componentDestroy));
        }
    }

    @Override
    public final <V extends View> V findView(int id) {
        // The cast is unchecked, so a wrong view type fails at the caller. A missing id returns
        // null.
        return (V) activity.findViewById(id);
    }
}
