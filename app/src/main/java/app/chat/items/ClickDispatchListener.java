/*
 * A single long-click listener class whose kind decides how target is read. Kinds 0 to 3 treat
 * target as a function and return its answer. Any other kind treats target as a model and fires
 * its onMessageClick.
 */
package app.chat.items;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class ClickDispatchListener implements View.OnLongClickListener {

    public final int kind;

    public final Object target;

    public ClickDispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                // For kinds 0 to 3, target must be a Function1 returning Boolean; a null result
                // throws NullPointerException when unboxed.
                return (Boolean) ((Function1) target).invoke(view);
            case 1:
                return (Boolean) ((Function1) target).invoke(view);
            case 2:
                return (Boolean) ((Function1) target).invoke(view);
            case 3:
                return (Boolean) ((Function1) target).invoke(view);
            default: {
                // target is the model whose avatar was long-clicked
                TTUIBaseModel owner = (TTUIBaseModel) target;
                Function1 listener = owner.onMessageClick;
                if (listener != null) {
                    listener.invoke(view);
                }
                // The press counts as handled even when onMessageClick is null and nothing ran.
                return true;
            }
        }
    }
}
