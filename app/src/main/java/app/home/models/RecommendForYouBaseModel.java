/*
 * Base for the recommend-for-you list item. It fixes the item's layout, and its two bind overloads
 * only reject a null holder, so binding changes no view.
 */
package app.home.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecommendForYouBaseModel extends EpoxyModelWithHolder {
    // Layout resource of this item.
    @Override
    public final int getDefaultLayout() {
        return 2131558665;
    }

    @Override
    public final void bind(EpoxyHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final void bind(Object holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }
}
