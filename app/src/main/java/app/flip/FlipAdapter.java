/*
 * Abstract page source for a flip view: subclasses create and fill page views by index, count down
 * the shows of the front queued item, remove it, and supply finish and reset callbacks.
 */
package app.flip;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FlipAdapter {
    public abstract void clearItems();

    public abstract void consumeShow();

    public abstract View createView(ViewGroup viewGroup);

    public abstract Function0<Unit> getFinishAction();

    public abstract Function0<Unit> getResetAction();

    public abstract boolean isFinished();

    public abstract boolean bindView(int i, View view, ViewGroup viewGroup);
}
