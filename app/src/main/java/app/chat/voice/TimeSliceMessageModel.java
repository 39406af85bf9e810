/*
 * Row model that shows a formatted timestamp. bind passes the model's time through
 * AppUtilsKt.formatTimestamp with the text view's context, using the current clock time when the
 * model's time is null.
 */
package app.chat.voice;

import java.util.Objects;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyHolder;
import location.AppUtilsKt;

public abstract class TimeSliceMessageModel extends EpoxyModelWithHolder<TimeSliceMessageModel.TimeSliceHolder> {
    public Long time;

    @Override
    public final void bind(TimeSliceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView = holder.timeText;
        if (textView != null) {
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "holder.timeText.context");
            Long l = this.time;
            // A null time is resolved at each bind, so the shown time is the moment the row was
            // bound and can differ after a rebind.
            textView.setText(AppUtilsKt.formatTimestamp(context, l != null ? l.longValue() : System.currentTimeMillis()));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timeText");
        throw null;
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558686;
    }

    public static final class TimeSliceHolder extends EpoxyHolder {
        public TextView timeText;

        @Override
        public final void bindView(View view) {
            // Fails at once if the layout has no view with this id.
            this.timeText = (TextView) Objects.requireNonNull(view.findViewById(2131363334), "itemView.findViewById(R.id.timeView)");
        }
    }
}
