/*
 * Dialog button handler that dismisses the dialog and then resumes the waiting continuation with
 * true. The button index is ignored.
 */
package app.navigation;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final CancellableContinuation<Boolean> result;

    public PositiveClickListener(CancellableContinuation continuation) {
        this.result = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.result.resumeWith(true);
    }
}
