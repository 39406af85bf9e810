/*
 * Epoxy holder for the empty-message row; it keeps no view references, and binding only rejects a
 * null item view.
 */
package app.chat.items;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyHolder;

public final class EmptyMessageHolder extends EpoxyHolder {

    @Override
    public final void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
