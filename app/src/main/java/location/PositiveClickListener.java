/*
 * Handles a dialog's positive button; action says how payload is read: 0 as a permission rationale
 * request, 1 as a WebView SSL error handler, any other value as a retry callback.
 */
package location;
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class PositiveClickListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final Object payload;

public PositiveClickListener(int action, Object payload) {
    this.action = action;
    this.payload = payload;
}

@Override
public final void onClick(android.content.DialogInterface dialog, int which) {
    switch (action) {
        case 0:
            OnRationaleListener.ShouldRequest mRequest = (OnRationaleListener.ShouldRequest) payload;
            Intrinsics.checkNotNullParameter(mRequest, "$request");
            dialog.dismiss();
            mRequest.again(true); // Van xac nhan
            return;

        case 1:
             // This case does not dismiss the dialog; proceed lets the WebView go on loading
             // despite the certificate error.
             android.webkit.SslErrorHandler handler = (android.webkit.SslErrorHandler) payload;
             if (handler != null) {
                 handler.proceed();
             }
             return;

        // --- RetryDialog ---
        default:
            // Any other action dismisses first, then runs the retry callback, which must be
            // non-null.
            Function0 onRetry = (Function0) payload;
            Intrinsics.checkNotNullParameter(onRetry, "$onRetry");
            dialog.dismiss();
            onRetry.invoke();
    }
}

}
