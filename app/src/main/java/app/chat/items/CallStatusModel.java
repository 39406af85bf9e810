/*
 * Binds a call-status chat row. The row shows the call state text and an icon chosen by whether
 * the call was video, and the icon is tinted with that text's colour. The holder reaches its views
 * through id-bound properties. Its bindView repoints itemView at the item child after the base has
 * stored the root.
 */
package app.chat.items;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.EpoxyViewHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import com.mobile.auth.R;

public abstract class CallStatusModel extends BaseAvatarItemModel {

    @Override
    public final int getOtherLayout() {
        return 2131559027;
    }

    @Override
    public final int getMeLayout() {
        return 2131559028;
    }

    /**
     * Shown as is in the state text view; the setters in CallStatusEpoxyModel write it.
     */
    public String callState;

    /**
     * True picks the first icon resource in bindHolder, false the second.
     */
    public boolean video;


    @Override
    public final void bindHolder(TTItemAvatarUI holder) {
        CallStatusHolder h = (CallStatusHolder) holder;
        h.getCallState().setText(callState);

        if (video)
            h.getIcon().setImageResource(2131231459);
        else
            h.getIcon().setImageResource(2131231460);

        // The tint copies whatever colour the state text currently has in this layout, so the icon
        // matches the text without a colour of its own. It is set again on every bind.
        h.getIcon().setImageTintList(ColorStateList.valueOf(h.getCallState().getCurrentTextColor()));
    }


    public static final class CallStatusHolder extends TTItemAvatarUI {
        /**
         * Slots 0 callState, 1 icon and 2 item match the getters and bindView, so any reordering
         * must change them together.
         */
        public static final KProperty<Object>[] properties = new KProperty[]{
                new PropertyReference1Impl(CallStatusHolder.class, "callState", "getCallState()Landroid/widget/TextView;", 0),
                new PropertyReference1Impl(CallStatusHolder.class, "icon", "getIcon()Landroid/widget/ImageView;", 0),
                new PropertyReference1Impl(CallStatusHolder.class, "item", "getItem()Landroid/view/View;", 0)};


        public final EpoxyViewHolder.ViewBindingProperty callState$delegate = EpoxyViewHolder.viewById(2131362112);

        public final EpoxyViewHolder.ViewBindingProperty icon$delegate = EpoxyViewHolder.viewById(R.id.icon);

        public final EpoxyViewHolder.ViewBindingProperty item$delegate = EpoxyViewHolder.viewById(2131362595);


        protected final TextView getCallState() {
            return (TextView) this.callState$delegate.getValue(this, properties[0]);
        }

        protected final ImageView getIcon() {
            return (ImageView) this.icon$delegate.getValue(this, properties[1]);
        }

        @Override
        public final void bindView(View itemView) {
            // The base keeps the root view first: the view lookups above and the avatar read it.
            super.bindView(itemView);
            // The clickable item view is the "item" child, not the root view
            this.itemView = (View) this.item$delegate.getValue(this, properties[2]);
        }
    }

}
