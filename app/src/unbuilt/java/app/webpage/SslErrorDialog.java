package app.webpage;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertController;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import location.NegativeClickListener;
import location.PositiveClickListener;

import kotlin.Unit;

public final class SslErrorDialog extends Lambda implements Function3 {
    public final Context context;

    public final Object j(Object obj, Object obj2, Object obj3) {
        WebView webView = (WebView) obj;
        SslErrorHandler handler = (SslErrorHandler) obj2;
        SslError error = (SslError) obj3;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Lets the user decide whether to continue despite the SSL error
        k9.b_2 builder = new k9.b_2(context, 0);
        AlertController.b_2 params = builder.a;
        params.m = false;
        builder.e(2131886276);
        params.f = params.a.getText(2131887180);
        builder.d(2131887179, new PositiveClickListener(1, handler));
        builder.c(2131886271, new NegativeClickListener(1, handler));
        builder.b();
        return Unit.INSTANCE;
    }

    public SslErrorDialog(Context context) {
        super(3);
        this.context = context;
    }
}
