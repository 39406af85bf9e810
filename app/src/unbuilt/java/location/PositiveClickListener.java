package location;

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
            com.blankj.utilcode.util.d_2.b_2.a_2 mRequest = (com.blankj.utilcode.util.d_2.b_2.a_2) payload;
            bd.k_2.f(mRequest, "$request");
            dialog.dismiss();
            mRequest.a(true); // Van xac nhan
            return;

        case 1:
             android.webkit.SslErrorHandler handler = (android.webkit.SslErrorHandler) payload;
             if (handler != null) {
                 handler.proceed();
             }
             return;

        // --- RetryDialog ---
        default:
            ad.a_2 onRetry = (ad.a_2) payload;
            bd.k_2.f(onRetry, "$onRetry");
            dialog.dismiss();
            onRetry.C();
    }
}

}
