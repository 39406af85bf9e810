/*
 * Adds one optional long-press callback whose Boolean result is what the view's long-click
 * listener returns.
 */
package app.chat.items;

import android.view.View;
import kotlin.jvm.functions.Function1;

public abstract class BaseLongClickModel<T extends ItemHolderBase> extends TtuiBaseModel<T> {

    public Function1<? super View, Boolean> onLongClick;

}
