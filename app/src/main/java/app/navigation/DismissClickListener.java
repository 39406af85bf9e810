/*
 * Dialog button handler that dismisses the dialog, resumes the waiting continuation with false and
 * then exits the whole app.
 */
package app.navigation;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import com.blankj.utilcode.util.AppUtils;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final CancellableContinuation<Boolean> result;

    /**
     * Takes a raw CancellableContinuation and stores it as one expecting a Boolean answer.
     */
    public DismissClickListener(CancellableContinuation continuation) {
        this.result = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.result.resumeWith(false);
        AppUtils.exitApp();
    }
}
