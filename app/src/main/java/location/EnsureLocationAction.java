/*
 * Handles the rationale step of a location permission request. When a rationale is required, it
 * hands the request to onRequest if one was given. Otherwise it shows a non-cancelable Material
 * dialog whose two buttons both act on the same request. When no rationale is required, it
 * declines to ask again and delivers the stored location to onLocation.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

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

        // When a rationale is required, location is not delivered here; the outcome depends on how
        // the request is answered.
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

                MaterialAlertDialogBuilder materialDialog = new MaterialAlertDialogBuilder(c, 0);
                // Not cancelable, so the dialog can only be closed through one of its buttons, and
                // each button reports back through request.
                materialDialog.setCancelable(false);
                materialDialog.setTitle(2131886137);
                materialDialog.setMessage(message);
                materialDialog.setPositiveButton(2131886361, new PositiveClickListener(0, request));
                materialDialog.setNegativeButton(2131886271, new NegativeClickListener(0, request));
                materialDialog.show();
            }
        } else {
            // Passing false to again declines a second permission prompt before the fallback
            // location is delivered.
            request.again(false);
            this.onLocation.invoke(this.location);
        }
        return Unit.INSTANCE;
    }
}
