package app.chat.voice;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.q_2;
import bd.k_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;

/**
 * Row with a single text view that shows contentText.
 */
public abstract class SystemMessageModel extends v_2<SystemMessageModel.SystemMessageHolder> {
    public String contentText;

    @Override
    public final void e(SystemMessageHolder holder) {
        k_2.f(holder, "holder");
        TextView textView = holder.contentView;
        if (textView != null) {
            textView.setText(this.contentText);
        } else {
            k_2.m("content");
            throw null;
        }
    }

    @Override
    public final int h() {
        return 2131558683;
    }

    public static final class SystemMessageHolder extends s_2 {
        public TextView contentView;

        @Override
        public final void a(View view) {
            this.contentView = (TextView) q_2.a(view, "itemView", 2131363334,
                    "itemView.findViewById(R.id.timeView)");
        }
    }
}
