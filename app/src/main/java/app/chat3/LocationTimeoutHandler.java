/*
 * Consumes the outcome of a location request for the panel page. On success the fix's latitude and
 * longitude go, together with the stored context, to the owner's onLocationSelected. On error a
 * toast is shown: a TimeoutFailure gets a fixed string resource, and any other failure shows its
 * own message.
 */
package app.chat3;

import android.content.Context;

import android.location.Location;

import kotlin.jvm.functions.Function1;

import app.result.Result;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import location.AppUtilsKt;

import kotlin.Unit;

import pub.fury.blast.error.TimeoutFailure;

import pub.fury.meta.Failure;

public final class LocationTimeoutHandler extends Lambda implements Function1 {
    public final GeneralSessionPanelPage owner;
    public final Context context;

    public LocationTimeoutHandler(GeneralSessionPanelPage generalSessionPanelPage, Context context2) {
        super(1);
        this.owner = generalSessionPanelPage;
        this.context = context2;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        // A null result throws here, before either branch runs.
        Intrinsics.checkNotNullParameter(result, "$this$getLocationWithTimeout");
        if (result instanceof Result.Success) {
            Location location = (Location) ((Result.Success) result).getValue();
            this.owner.onLocationSelected(this.context, location.getLatitude(), location.getLongitude());
        }
        // This is a separate check and not an else branch, so a Result that is neither Success nor
        // Error falls through both and does nothing.
        if (result instanceof Result.Error) {
            Failure failure = ((Result.Error) result).getError();
            if (failure instanceof TimeoutFailure) {
                AppUtilsKt.showResToast(2131886476);
            } else {
                AppUtilsKt.showToast(failure.message, false);
            }
        }
        return Unit.INSTANCE;
    }
}
