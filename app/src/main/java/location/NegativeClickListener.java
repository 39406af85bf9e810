/*
 * Handles a dialog's negative button; action says how payload is read: 0 as a permission rationale
 * request, any other value as a WebView SSL error handler.
 */
package location;
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener;
import kotlin.jvm.internal.Intrinsics;

public final class NegativeClickListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final Object payload;

public NegativeClickListener(int action, Object payload) {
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
            // Ends the rationale step without asking for the permission again.
            mRequest.again(false); // Tu choi
            return;

        default:
            android.webkit.SslErrorHandler handler = (android.webkit.SslErrorHandler) payload;
            dialog.dismiss();
            // A null handler only dismisses; otherwise cancel stops the load that hit the
            // certificate error.
            if (handler != null) {
                handler.cancel();
            }
            return;
    }
}

}
