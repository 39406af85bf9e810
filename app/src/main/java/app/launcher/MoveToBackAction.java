/*
 * Sends the task that holds the HomePage's activity to the background instead of finishing it. It
 * does nothing when the page has no activity.
 */
package app.launcher;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoveToBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomePage homePage;

    @Override
    public final Unit invoke() {
        Activity activity = this.homePage.getActivity();
        if (activity != null) {
            // Passing true lets the task move even when this activity is not the root of its task.
            activity.moveTaskToBack(true);
        }
        return Unit.INSTANCE;
    }

    public MoveToBackAction(HomePage homePage) {
        super(0);
        this.homePage = homePage;
    }
}
