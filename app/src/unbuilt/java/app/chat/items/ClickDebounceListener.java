package app.chat.items;

import android.view.View;

public final class ClickDebounceListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The view is disabled before the action is launched, so taps in the next 500 ms are
        // dropped instead of starting it again. ReenableClickRunnable turns clicks back on.
        view.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new ClickDebounceCoroutine(itemView, null, model), 3);
        view.postDelayed(new ReenableClickRunnable(view), 500L);
    }

    public ClickDebounceListener(View view, View itemView, AccountStatusModel model) {
        this.view = view;
        this.itemView = itemView;
        this.model = model;
    }

    public final View view;

    public final View itemView;

    public final AccountStatusModel model;
}
