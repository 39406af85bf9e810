package app.chat.items;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up no views. The empty layout binds nothing.
 */
public final class EmptyMessageHolder extends com.airbnb.epoxy.s_2 {

    @Override
    public final void a(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
