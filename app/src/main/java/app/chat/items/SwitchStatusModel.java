/*
 * Binds the switch status row from done. When done, it shows one status text and disables the
 * button. Otherwise it shows the same text resource as SwitchStatusAltModel's off state and
 * enables the button. Button taps go to ActionClickListener with code 27 and this model. The base
 * bindView's row tap is cleared, so the row body does nothing on tap.
 */
package app.chat.items;
import cn.jalvatra.android.R;

import android.widget.Button;
import android.widget.TextView;
import app.list.EpoxyViewHolder;
import app.userdetail.ActionClickListener;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class SwitchStatusModel extends BaseAvatarItemModel {

    /**
     * Read only at bind; the request model's done builder sets it, and a change counts in equals.
     */
    public boolean done;

    @Override
    public final int getMeLayout() {
        return 2131559015;
    }

    @Override
    public final int getOtherLayout() {
        return 2131559016;
    }

    @Override
    public final void bindHolder(TTItemAvatarUI holder) {
        // Any holder other than SwitchStatusHolder throws ClassCastException here.
        SwitchStatusHolder statusHolder = (SwitchStatusHolder) holder;
        // set text
        if (done) {
            ((TextView) statusHolder.statusText.getValue(statusHolder, SwitchStatusHolder.holderProperties[0])).setText(2131887075);
        } else {
            ((TextView) statusHolder.statusText.getValue(statusHolder, SwitchStatusHolder.holderProperties[0])).setText(2131887172);
        }
        // set action
        statusHolder.getItemView().setOnClickListener(null);
        ((Button) statusHolder.switchBtn.getValue(statusHolder, SwitchStatusHolder.holderProperties[1])).setEnabled(!done);
        ((Button) statusHolder.switchBtn.getValue(statusHolder, SwitchStatusHolder.holderProperties[1])).setOnClickListener(new ActionClickListener(27, this));
    }

    public static final class SwitchStatusHolder extends TTItemAvatarUI {

        /**
         * The order matches bindHolder's indexes: statusText at 0, switchBtn at 1.
         */
        public static final KProperty<Object>[] holderProperties = new KProperty[] {
            new PropertyReference1Impl(SwitchStatusHolder.class, "statusText", "getStatusText()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(SwitchStatusHolder.class, "switchBtn", "getSwitchBtn()Landroid/widget/Button;", 0)
        };

        public final EpoxyViewHolder.ViewBindingProperty statusText = EpoxyViewHolder.viewById(R.id.ttui_description4);

        public final EpoxyViewHolder.ViewBindingProperty switchBtn = EpoxyViewHolder.viewById(R.id.ttui_btn);

    }
}
