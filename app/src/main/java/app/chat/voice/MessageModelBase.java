/*
 * Shared base for the chat message models, holding sender side, vip flag, click action and click
 * filter, and choosing the row layout by sender side.
 */
package app.chat.voice;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class MessageModelBase<T extends EpoxyHolder>
extends EpoxyModelWithHolder<T> {

    public boolean sentByCurrentUser;
    public boolean vip;
    public Function1<? super View, Unit> clickAction;
    public Function1<? super View, Boolean> clickFilter;

    /**
     * Example: isSentByCurrentUser() true gives getSentLayout(); false gives getReceivedLayout().
     */
    @Override
    public final int getDefaultLayout() {
        return this.isSentByCurrentUser() ? this.getSentLayout() :
                this.getReceivedLayout();
    }

    public abstract boolean isSentByCurrentUser();
    public abstract int getReceivedLayout();
    public abstract int getSentLayout();
}
