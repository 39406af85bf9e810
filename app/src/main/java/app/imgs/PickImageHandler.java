/*
 * Receives the Uri the user picked and, when one is present, starts background work that reads it
 * and reports through LocalImageHandler to $onResult. A null Uri returns without ever calling
 * $onResult.
 */
package app.imgs;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobKt;
import android.content.Context;
import android.net.Uri;
import app.result.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class PickImageHandler extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final Context $context;
    public final Function1<Result<SelectImageContext>, Unit> $onResult;

    public PickImageHandler(Context context, Function1<Result<SelectImageContext>, Unit> onResult) {
        super(1);
        this.$context = context;
        this.$onResult = onResult;
    }

    @Override
    public final Unit invoke(Uri it) {
        if (it != null) {
            Context context = this.$context;
            LocalImageHandler handler = new LocalImageHandler(context, this.$onResult);
            Intrinsics.checkNotNullParameter((Object) context, "context");
            // Each call builds a fresh scope from a new Job and the IO dispatcher. The scope is
            // not kept, so nothing here can cancel the launched HandleLocalImg work.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleLocalImg(context, it, null, handler, null));
        }
        return Unit.INSTANCE;
    }
}
