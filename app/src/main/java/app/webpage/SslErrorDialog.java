/*
 * Asks the user how to go on after a WebView SSL error. invoke receives the WebView, the
 * SslErrorHandler and the SslError, but uses only the handler. It builds a Material alert whose
 * positive and negative buttons get the handler through PositiveClickListener and
 * NegativeClickListener. The context comes from the constructor and must not be null when invoke
 * runs.
 */
package app.webpage;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import location.NegativeClickListener;
import location.PositiveClickListener;

import kotlin.Unit;

public final class SslErrorDialog extends Lambda implements Function3 {
    public final Context context;

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WebView webView = (WebView) obj;
        SslErrorHandler handler = (SslErrorHandler) obj2;
        SslError error = (SslError) obj3;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Lets the user decide whether to continue despite the SSL error
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0);
        // Back presses and outside taps cannot dismiss the dialog, so the user leaves it only
        // through one of the two buttons, and each of them receives the handler.
        builder.setCancelable(false);
        builder.setTitle(2131886276);
        builder.setMessage(2131887180);
        builder.setPositiveButton(2131887179, new PositiveClickListener(1, handler));
        builder.setNegativeButton(2131886271, new NegativeClickListener(1, handler));
        builder.show();
        return Unit.INSTANCE;
    }

    public SslErrorDialog(Context context) {
        super(3);
        this.context = context;
    }
}
