/*
 * Holds the four views of a hobby row, found once when the holder is built. A view whose type does
 * not match the layout throws ClassCastException here. hobbyContainer may be null, and the adapter
 * checks for that.
 */
package app.userdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.auth.R;
import com.nex3z.flowlayout.FlowLayout;

public final class HobbyViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final FlowLayout flowLayout;
    public final View hobbyContainer;
    public final ImageView rightArrow;

    public HobbyViewHolder(View view) {
        super(view);
        View found = this.itemView.findViewById(R.id.icon);
        this.icon = (ImageView) found;
        found = this.itemView.findViewById(2131362426);
        this.flowLayout = (FlowLayout) found;
        found = this.itemView.findViewById(2131362512);
        this.hobbyContainer = found;
        found = this.itemView.findViewById(2131362513);
        this.rightArrow = (ImageView) found;
    }
}
