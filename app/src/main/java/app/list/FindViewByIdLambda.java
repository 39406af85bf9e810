/*
 * Looks up one view by ID inside a holder's bound item view; ViewBindingProperty calls it on first
 * read and caches the result. It throws if the holder has no view yet, meaning it was read before
 * bind, or if the ID is absent, naming the property in the message.
 */
package app.list;

import kotlin.jvm.functions.Function2;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public final class FindViewByIdLambda
extends Lambda
implements Function2 {
    public final int viewId;

    public FindViewByIdLambda(int viewId) {
        super(2);
        this.viewId = viewId;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        EpoxyViewHolder holder = (EpoxyViewHolder)object;
        KCallable prop = (KProperty)object2;
        Intrinsics.checkNotNullParameter((Object)holder, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");
        View view = holder.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        int viewId = this.viewId;
        View found = view.findViewById(viewId);
        // A missing ID fails at once rather than returning null to the caller.
        if (found == null) {
            throw new IllegalStateException(new StringBuilder("View ID ").append(viewId).append(" for '").append(prop.getName()).append("' not found.")
                    .toString());
        }
        return found;
    }
}
