/*
 * Adapts a Kotlin Function1 to both the LiveData Observer and the PermissionUtils rationale
 * listener interfaces, so one lambda can be registered as either. As an observer, onChanged hands
 * each emitted value to callback, null included. As a rationale listener, rationale hands callback
 * the ShouldRequest and drops the activity. The callback is untyped, so it must cast its argument
 * to what the registering site expects, and a wrong type fails inside the callback, not here.
 */
package app.profit;
import androidx.lifecycle.Observer;
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener;
import com.blankj.utilcode.util.UtilsTransActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserver implements Observer, OnRationaleListener {
    /**
     * Set once in the constructor. A null callback makes both entry points throw at the null check
     * before anything is forwarded.
     */
    public final Function1 callback;
    // Tells which call site created this observer; every site forwards the value to the callback.
    public final int index;

    /**
     * Neither argument is checked at construction.
     */
    public ValueObserver(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    /**
     * LiveData calls this on the main thread for each value delivered while the owner is active.
     */
    @Override
    public final void onChanged(Object obj) {
        // Indexes 0 to 27 and the default branch all run the same two steps, so any int is
        // accepted, including negatives and values above 27.
        switch (this.index) {
            case 0:
                // Throws if callback is null, so a missing callback surfaces on the first emitted
                // value rather than when the observer is built.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                // The value is passed on unchanged, including null, which LiveData can deliver.
                this.callback.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            default:
                // Covers every index not listed above, e.g. 28 or -1, in the same way.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
        }
    }

    /** As a rationale listener: the callback gets the ShouldRequest, to go on (again(true)) or stop. */
    @Override
    public final void rationale(UtilsTransActivity activity, OnRationaleListener.ShouldRequest shouldRequest) {
        // The activity argument is ignored, so the callback cannot reach it.
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(shouldRequest);
    }
}
