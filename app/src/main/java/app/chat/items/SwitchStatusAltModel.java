/*
 * Binds a status row with a text line and one button, driven by switchOn. When on, it shows one
 * text and disables the button; when off, it shows another text and enables it. Taps on the button
 * go to OnClickDispatcher with code 3 and this model. The row-wide tap set by the base bindView is
 * cleared.
 */
package app.chat.items;
import cn.jalvatra.android.R;

import android.widget.Button;
import android.widget.TextView;
import app.list.EpoxyViewHolder;
import chat.session.OnClickDispatcher;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class SwitchStatusAltModel extends BaseAvatarItemModel {

    public boolean switchOn;

    @Override
    public final int getMeLayout() {
        return 2131559019;
    }

    @Override
    public final int getOtherLayout() {
        return 2131559020;
    }

    @Override
    public final void bindHolder(TTItemAvatarUI holder) {
        // Throws ClassCastException unless the holder is a SwitchStatusAltHolder.
        SwitchStatusAltHolder statusHolder = (SwitchStatusAltHolder) holder;
        // set text
        if (switchOn) {
            ((TextView) statusHolder.statusText.getValue(statusHolder, SwitchStatusAltHolder.holderProperties[0])).setText(2131887076);
        } else {
            ((TextView) statusHolder.statusText.getValue(statusHolder, SwitchStatusAltHolder.holderProperties[0])).setText(2131887172);
        }
        // set action
        statusHolder.getItemView().setOnClickListener(null);
        ((Button) statusHolder.switchBtn.getValue(statusHolder, SwitchStatusAltHolder.holderProperties[1])).setEnabled(!switchOn);
        ((Button) statusHolder.switchBtn.getValue(statusHolder, SwitchStatusAltHolder.holderProperties[1])).setOnClickListener(new OnClickDispatcher(3, this));
    }

    public static final class SwitchStatusAltHolder extends TTItemAvatarUI {

        /**
         * Index 0 is statusText and index 1 is switchBtn, as used in bindHolder.
         */
        public static final KProperty<Object>[] holderProperties = new KProperty[] {
            new PropertyReference1Impl(SwitchStatusAltHolder.class, "statusText", "getStatusText()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(SwitchStatusAltHolder.class, "switchBtn", "getSwitchBtn()Landroid/widget/Button;", 0)
        };

        public final EpoxyViewHolder.ViewBindingProperty statusText = EpoxyViewHolder.viewById(R.id.ttui_description4);

        /**
         * Shares its view ids with SwitchStatusModel's holder; only the values returned by the two
         * layout getters differ.
         */
        public final EpoxyViewHolder.ViewBindingProperty switchBtn = EpoxyViewHolder.viewById(R.id.ttui_btn);
    }
}
