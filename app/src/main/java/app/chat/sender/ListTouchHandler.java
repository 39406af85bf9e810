/*
 * Reports a touch on the message list to the parent fragment when that parent implements
 * ScrollAware, logging the touch first while g_2.b is set.
 */
package app.chat.sender;

import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.gson.internal.g_2;
import kotlin.Unit;

public final class ListTouchHandler extends Lambda implements Function0 {
    public final MessageListFragment this$0;

    public ListTouchHandler(MessageListFragment messageListFragment) {
        super(0);
        this.this$0 = messageListFragment;
    }

    public final Object invoke() {
        if (g_2.b) {
            Log.d("SCROLL", "on list touch".toString());
        }
        Fragment fragment = this.this$0.getParentFragment();
        // A parent of any other type, or no parent at all, becomes null, so the onListTouch call
        // is skipped.
        if (!(fragment instanceof ScrollAware)) {
            fragment = null;
        }
        ScrollAware scrollAware = (ScrollAware) fragment;
        if (scrollAware != null) {
            scrollAware.onListTouch();
        }
        return Unit.INSTANCE;
    }
}
