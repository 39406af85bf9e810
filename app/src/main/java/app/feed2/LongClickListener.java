/*
 * Turns a long press on a row's view into a LongClickCoroutine launched in a scope on the main
 * dispatcher.
 */
package app.feed2;

import android.view.View;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LongClickListener implements View.OnLongClickListener {
    public final View view;
    public final FeedEpoxyModel model;

    public LongClickListener(final View view, final FeedEpoxyModel feedEpoxyModel) {
        this.view = view;
        this.model = feedEpoxyModel;
    }

    @Override
    public final boolean onLongClick(View obj) {
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LongClickCoroutine(this.view, null, this.model));
        // Returning true consumes the long press, so Android does not also fire a click when the
        // finger lifts. Unlike the tap listeners, no 500 ms block is applied.
        return true;
    }
}
