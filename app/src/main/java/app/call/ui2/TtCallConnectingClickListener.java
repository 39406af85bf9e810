/*
 * Click handler used while a call is connecting: it disables the clicked view, launches
 * TtCallEndContinuation on the main dispatcher to cancel the call, and re-enables clicks after 500
 * ms with TtCallResetRunnable.
 */
package app.call.ui2;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TtCallConnectingClickListener implements View.OnClickListener {
    public final View buttonArea;
    public final View view;

    public TtCallConnectingClickListener(View view, View view2) {
        this.view = view;
        this.buttonArea = view2;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // The brief block stops repeated taps from calling cancelCall several times.
        view2.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TtCallEndContinuation(this.buttonArea, null));
        view2.postDelayed(new TtCallResetRunnable(view2), 500L);
    }
}
