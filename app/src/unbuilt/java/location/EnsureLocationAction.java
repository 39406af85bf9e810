package location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.appcompat.app.AlertController;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class EnsureLocationAction extends Lambda implements Function1 {
    public final boolean rationaleRequired;
    public final Function1<OnRationaleListener.ShouldRequest, Unit> onRequest;
    public final Context context;
    public final String reason;
    public final Function1<Location, Unit> onLocation;
    public final Location location;

    public EnsureLocationAction(boolean rationaleRequired, Function1<? super OnRationaleListener.ShouldRequest, Unit> onRequest, Context context, String reason, Function1<? super Location, Unit> onLocation, Location location) {
        super(1);
        this.rationaleRequired = rationaleRequired;
        this.onRequest = (Function1<OnRationaleListener.ShouldRequest, Unit>) onRequest;
        this.context = context;
        this.reason = reason;
        this.onLocation = (Function1<Location, Unit>) onLocation;
        this.location = location;
    }

    @Override
    public final Object invoke(Object obj) {
        OnRationaleListener.ShouldRequest request = (OnRationaleListener.ShouldRequest) obj;
        Intrinsics.checkNotNullParameter(request, "request");

        if (this.rationaleRequired) {
            Log.i("EasyLocation", "shouldRequest?");
            if (this.onRequest != null) {
                this.onRequest.invoke(request);
            } else {
                Lazy lazy = EasyLocation.lock;
                Context c = this.context;
                Intrinsics.checkNotNullParameter(c, "context");
                String message = this.reason;
                Intrinsics.checkNotNullParameter(message, "reason");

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
            this.onLocation.invoke(this.location);
        }
        return Unit.INSTANCE;
    }
}
