package location;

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
            com.blankj.utilcode.util.d_2.b_2.a_2 mRequest = (com.blankj.utilcode.util.d_2.b_2.a_2) payload;
            bd.k_2.f(mRequest, "$request");
            dialog.dismiss();
            mRequest.a(false); // Tu choi
            return;

        default:
            android.webkit.SslErrorHandler handler = (android.webkit.SslErrorHandler) payload;
            dialog.dismiss();
            if (handler != null) {
                handler.cancel();
            }
            return;
    }
}

}
