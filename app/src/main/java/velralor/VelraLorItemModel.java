/*
 * Binds one bill row: an optional icon loaded with Glide and four texts. They are read from public
 * string fields that the Epoxy model's setters fill.
 */
package velralor;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.reflect.KProperty;
import com.bumptech.glide.Glide;

public abstract class VelraLorItemModel extends EpoxyModelWithHolder<VelraLorViewHolder> {
    /**
     * All fields start empty, so an unset icon counts as absent and unset texts show nothing.
     */
    public String titleStr = "";
    public String iconUrl = "";
    public String timeStr = "";
    public String integralCostStr = "";
    public String integralLeftStr = "";

    @Override
    public final void bind(VelraLorViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // An empty iconUrl hides the icon with GONE, and otherwise the icon is shown and Glide
        // loads the URL into it. length() throws on null, so iconUrl must not be null. setIconUrl
        // rejects null, but the field itself is public.
        if (iconUrl.length() == 0) {
            holder.getTypeIcon2().setVisibility(8);
        } else {
            holder.getTypeIcon2().setVisibility(0);
            Glide.with(holder.getTypeIcon2()).load(iconUrl).into(holder.getTypeIcon2());
        }

        // Indices 1 to 4 follow the order fixed in VelraLorViewHolder's static block. Index 0 is
        // the icon.
        KProperty<Object>[] properties = VelraLorViewHolder.viewProperties;
        ((TextView) holder.titleTextView$delegate.getValue(holder, properties[1])).setText(titleStr);
        ((TextView) holder.timeTextView$delegate.getValue(holder, properties[2])).setText(timeStr);
        ((TextView) holder.leftIntegralTextView$delegate.getValue(holder, properties[3])).setText(integralLeftStr);
        ((TextView) holder.costIntegralTextView$delegate.getValue(holder, properties[4])).setText(integralCostStr);
    }

    @Override
    public final int getDefaultLayout() {
        return 2131558633;
    }
}
