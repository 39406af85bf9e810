/*
 * Click listener for the accept button: it makes the button unclickable, launches
 * AcceptClickCoroutine to publish TRUE, and posts ReEnableAcceptRunnable to restore clicks 500 ms
 * later.
 */
package app.raltetor;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.EmptyCoroutineContext;
import utils.CoroutineUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AcceptClickListener implements View.OnClickListener {

    public final View clickedView;
    public final View targetView;
    public final EditSayHiAlertDialog dialog;

    public AcceptClickListener(MaterialButton clickedView, MaterialButton targetView, EditSayHiAlertDialog dialog) {
        this.clickedView = clickedView;
        this.targetView = targetView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        clickedView.setClickable(false);
        // The dialog passes the same button as clickedView and targetView, so the coroutine gets
        // the tapped button.
        BuildersKt.launch(CoroutineUtils.mainDispatcher(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptClickCoroutine(targetView, null, dialog));
        // A second tap 200 ms later finds the button unclickable; a tap at 600 ms launches again.
        clickedView.postDelayed(new ReEnableAcceptRunnable(clickedView), 500L);
    }

}
