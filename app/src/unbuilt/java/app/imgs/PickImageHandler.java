package app.imgs;

import ad.Function1;
import android.content.Context;
import android.net.Uri;
import app.result.Result;
import bd.Intrinsics;
import bd.Lambda;
import app.coroutines.l0_2;
import pc.Unit;

/**
 * Receives the picked image Uri and starts loading it.
 */
public final class PickImageHandler extends Lambda implements Function1<Uri, Unit> {
    public final Context $context;
    public final Function1<Result<SelectImageContext>, Unit> $onResult;

    public PickImageHandler(Context context, Function1<Result<SelectImageContext>, Unit> onResult) {
        this.$context = context;
        this.$onResult = onResult;
        super(1);
    }

    @Override
    public final Unit invoke(Uri it) {
        // A null Uri does nothing, and onResult is not called.
        if (it != null) {
            Context context = this.$context;
            LocalImageHandler handler = new LocalImageHandler(context, this.$onResult);
            Intrinsics.checkNotNullParameter((Object) context, "context");
            // HandleLocalImg runs in a new coroutine and reports through handler, so onResult is
            // called later, not within this call.
            bb.a_2.j(qb.c_2.a(d.a_2.h().f0(l0_2.b)), null, new HandleLocalImg(context, it, null, handler, null), 3);
        }
        return Unit.INSTANCE;
    }
}
