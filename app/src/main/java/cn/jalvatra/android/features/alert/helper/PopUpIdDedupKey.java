/*
 * Key function returning a PopUpItem's id, which enqueuePopUps passes to mergeByKey. It rejects a
 * null item through checkNotNullParameter before reading the id.
 */
package cn.jalvatra.android.features.alert.helper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import alert.popups.PopUpItem;

public final class PopUpIdDedupKey extends Lambda implements Function1 {
    public static final PopUpIdDedupKey INSTANCE = new PopUpIdDedupKey();

    public PopUpIdDedupKey() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PopUpItem popUpItem = (PopUpItem) obj;
        Intrinsics.checkNotNullParameter(popUpItem, "$this$addAllNoDuplicated");
        return popUpItem.id;
    }
}
