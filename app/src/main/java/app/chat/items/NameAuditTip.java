/*
 * Chat list model for a one-line tip row. bind shows the icon and a fixed verification message
 * when audit_type equals "name_audit"; otherwise it hides the icon and shows the tip text. The
 * holder finds its views once in onItemViewReady, and bind assumes both were found.
 */
package app.chat.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.auth.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class NameAuditTip extends TtuiBaseModel<NameAuditTip.NameAuditTipHolder> {
    public String tip;
    public String audit_type;

    public static final class NameAuditTipHolder extends TTItemAvatarUI {
        public TextView tipView;
        public ImageView iconView;

        @Override
        public final void onItemViewReady(View view) {
            itemView = view.findViewById(2131362595);
            final TextView tipTv = view.findViewById(2131363336);
            tipView = tipTv;
            final ImageView findViewById = view.findViewById(R.id.icon);
            iconView = findViewById;
        }
    }

    @Override
    public final int getDefaultLayout() {
        return 2131559025;
    }

    @Override
    public final void bind(NameAuditTipHolder nameAuditTipHolder) {
        final NameAuditTipHolder holder = nameAuditTipHolder;
        String str = audit_type;
        String msg = tip;
        // areEqual is null-safe, so a null audit_type takes the else branch.
        if (Intrinsics.areEqual(str, "name_audit")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(2131231246);
            // In this case the fixed text replaces tip entirely, so tip is ignored.
            msg = "对方已通过真人认证，可放心交友。";
        } else {
            // Set on every bind because holders are reused; without it a recycled row could keep
            // an icon shown earlier.
            holder.iconView.setVisibility(View.GONE);
        }
        holder.tipView.setText(msg);
    }
}
