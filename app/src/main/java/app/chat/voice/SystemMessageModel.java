/*
 * Epoxy row model that shows one line of system text. The holder looks up its text view in
 * bindView, and bind copies contentText into it.
 */
package app.chat.voice;

import java.util.Objects;
import android.view.View;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyHolder;

public abstract class SystemMessageModel extends EpoxyModelWithHolder<SystemMessageModel.SystemMessageHolder> {
    public String contentText;

    @Override
    public final void bind(SystemMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView = holder.contentView;
        if (textView != null) {
            textView.setText(this.contentText);
        } else {
            // Reached only when contentView was never set, as when bindView has not run; bind then
            // throws with the property's name.
            Intrinsics.throwUninitializedPropertyAccessException("content");
            throw null;
        }
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558683;
    }

    public static final class SystemMessageHolder extends EpoxyHolder {
        public TextView contentView;

        @Override
        public final void bindView(View view) {
            // requireNonNull fails at once if the layout has no view with this id.
            this.contentView = (TextView) Objects.requireNonNull(view.findViewById(2131363334), "itemView.findViewById(R.id.timeView)");
        }
    }
}
