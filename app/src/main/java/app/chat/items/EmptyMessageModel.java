/*
 * Epoxy model for a chat row with no content: it supplies the empty-message layout and binds
 * nothing to it. When the static flag tested in bind is true, binding logs the row's messageId at
 * verbose level under the EPOXY tag, and an unset messageId then throws instead of logging.
 */
package app.chat.items;
import cn.jalvatra.android.R;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class EmptyMessageModel extends EpoxyModelWithHolder<EmptyMessageHolder> {
    public String messageId;

    @Override
    public final int getDefaultLayout() {
        return R.layout.tt_item_message_empty;
    }

    @Override
    public final void bind(EmptyMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (com.google.gson.internal.g_2.a) {
            String id = this.messageId;
            if (id == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageId");
                throw null;
            }

            String text = "empty message item: ".concat(id);
            if (text != null) {
                Log.v("EPOXY", text.toString());
            }
        }
    }
}
