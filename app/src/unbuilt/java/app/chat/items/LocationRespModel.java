package app.chat.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.list.EpoxyViewHolder;

/**
 * Location response item: a status line built from a pronoun and locationInfo, a rounded preview
 * image, and a click on the content view.
 */
public abstract class LocationRespModel extends BaseAvatarItemModel {

    /**
     * Picks the pronoun in the status text: true gives 他, false gives 她.
     */
    public boolean man;

    public String previewUrl;

    public String locationInfo;

    @Override
    public final int getMeLayout() {
        return 2131559017;
    }

    @Override
    public final int getOtherLayout() {
        return 2131559018;
    }

    @Override
    public final void bindHolder(TTItemAvatarUI holder) {
        // Assumes the holder created for this model is a LocationRespHolder.
        LocationRespHolder respHolder = (LocationRespHolder) holder;
        // set status text
        var pronoun = man ? "他" : "她";
        ((TextView) respHolder.statusText.getValue(respHolder, LocationRespHolder.holderProperties[2]))
                .setText(com.blankj.utilcode.util.i_2.a().getString(2131886962, pronoun, locationInfo));
        // set image
        var round =
                new d7.u_2(com.blankj.utilcode.util.m_2.a(20.0F), com.blankj.utilcode.util.m_2.a(20.0F), 0.0F, 0.0F);
        com.bumptech.glide.b_2.f((ImageView) respHolder.location.getValue(respHolder, LocationRespHolder.holderProperties[1]))
                .l(previewUrl)
                .z(new d7.k_2(), round)
                .G((ImageView) respHolder.location.getValue(respHolder, LocationRespHolder.holderProperties[1]));
        // set action
        respHolder.getItemView().setOnClickListener(null);
        // The item-wide listener was just cleared. If this lookup returns null, no listener is
        // attached and the row ignores clicks.
        var itemView = (View) respHolder.item.getValue(respHolder, LocationRespHolder.holderProperties[0]);
        if (itemView != null) {
            itemView.setOnClickListener(new LocationClickListener(itemView, itemView, this));
        }
    }

    public static final class LocationRespHolder extends TTItemAvatarUI {

        /**
         * Order matters: item at index 0, location at 1, statusText at 2, as bindHolder reads
         * them.
         */
        public static final gd.h_2<Object>[] holderProperties = new gd.h_2[] {
                new bd.s_2(LocationRespHolder.class, "item", "getItem()Landroid/view/View;"),
                new bd.s_2(LocationRespHolder.class, "location", "getLocation()Landroid/widget/ImageView;"),
                new bd.s_2(LocationRespHolder.class, "statusText", "getStatusText()Landroid/widget/TextView;")
        };

        public final EpoxyViewHolder.ViewBindingProperty item = EpoxyViewHolder.viewById(R.id.ttui_base_in);

        public final EpoxyViewHolder.ViewBindingProperty location = EpoxyViewHolder.viewById(R.id.ttui_preview_iv);

        public final EpoxyViewHolder.ViewBindingProperty statusText = EpoxyViewHolder.viewById(R.id.ttui_description4);

    }

}
