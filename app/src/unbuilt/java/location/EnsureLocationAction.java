package location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.appcompat.app.AlertController;

import bd.k_2;

public final class EnsureLocationAction extends bd.l_2 implements ad.l_2 {
    public final boolean rationaleRequired;
    public final ad.l_2<com.blankj.utilcode.util.d_2.b_2.a_2, pc.m_2> onRequest;
    public final Context context;
    public final String reason;
    public final ad.l_2<Location, pc.m_2> onLocation;
    public final Location location;

    public EnsureLocationAction(boolean rationaleRequired, ad.l_2<? super com.blankj.utilcode.util.d_2.b_2.a_2, pc.m_2> onRequest, Context context, String reason, ad.l_2<? super Location, pc.m_2> onLocation, Location location) {
        super(1);
        this.rationaleRequired = rationaleRequired;
        this.onRequest = (ad.l_2<com.blankj.utilcode.util.d_2.b_2.a_2, pc.m_2>) onRequest;
        this.context = context;
        this.reason = reason;
        this.onLocation = (ad.l_2<Location, pc.m_2>) onLocation;
        this.location = location;
    }

    @Override
    public final Object m(Object obj) {
        com.blankj.utilcode.util.d_2.b_2.a_2 request = (com.blankj.utilcode.util.d_2.b_2.a_2) obj;
        k_2.f(request, "request");

        if (this.rationaleRequired) {
            Log.i("EasyLocation", "shouldRequest?");
            if (this.onRequest != null) {
                this.onRequest.m(request);
            } else {
                pc.i_2 lazy = EasyLocation.lock;
                Context c = this.context;
                k_2.f(c, "context");
                String message = this.reason;
                k_2.f(message, "reason");

                k9.b_2 materialDialog = new k9.b_2(c, 0);
                AlertController.b_2 bVar = materialDialog.a;
                bVar.m = false;
                materialDialog.e(2131886137);
                bVar.f = message;
                materialDialog.d(2131886361, new PositiveClickListener(0, request));
                materialDialog.c(2131886271, new NegativeClickListener(0, request));
                materialDialog.b();
            }
        } else {
            this.onLocation.m(this.location);
        }
        return pc.m_2.a;
    }
}
