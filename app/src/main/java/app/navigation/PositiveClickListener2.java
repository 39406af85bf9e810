/*
 * Dialog button handler identical in effect to PositiveClickListener: it dismisses the dialog
 * first, then resumes the waiting continuation with true, whichever button index was passed.
 */
package app.navigation;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class PositiveClickListener2 implements DialogInterface.OnClickListener {
    public final CancellableContinuation<Boolean> result;

    public PositiveClickListener2(CancellableContinuation continuation) {
        this.result = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.result.resumeWith(true);
    }
}
