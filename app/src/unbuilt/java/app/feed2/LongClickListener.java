package app.feed2;

import android.view.View;
import app.coroutines.l0_2;
import kotlinx.coroutines.internal.n_2;

public final class LongClickListener implements View.OnLongClickListener {
    public final View view;
    public final FeedEpoxyModel model;

    public LongClickListener(final View view, final FeedEpoxyModel feedEpoxyModel) {
        this.view = view;
        this.model = feedEpoxyModel;
    }

    /**
     * Returns true so the long press is consumed and no click follows. Unlike the tap listeners,
     * there is no 500 ms pause here.
     */
    @Override
    public final boolean onLongClick(View obj) {
        kotlinx.coroutines.scheduling.c_2 scheduler = l0_2.a;
        bb.a_2.j(qb.c_2.a(n_2.a), null, new LongClickCoroutine(this.view, null, this.model), 3);
        return true;
    }
}
