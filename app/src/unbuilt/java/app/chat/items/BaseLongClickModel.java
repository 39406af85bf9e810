package app.chat.items;

import android.view.View;

/**
 * Adds an optional long-click callback; its Boolean result is returned as consumed.
 */
public abstract class BaseLongClickModel<T extends ItemHolderBase> extends TtuiBaseModel<T> {

    public ad.l_2<? super View, Boolean> onLongClick;

}
