/*
 * Key function returning a PopUpItem's id, used by mergeLevelUpPopUps. Unlike PopUpIdDedupKey, it
 * reads the id without a null check.
 */
package cn.jalvatra.android.features.alert.helper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import alert.popups.PopUpItem;

public final class PopUpIdGetter extends Lambda implements Function1 {
    public static final PopUpIdGetter INSTANCE = new PopUpIdGetter();

    public PopUpIdGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PopUpItem) obj).id;
    }
}
