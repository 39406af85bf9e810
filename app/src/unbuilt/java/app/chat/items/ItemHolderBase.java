package app.chat.items;

import android.view.View;

import app.list.EpoxyViewHolder;

public abstract class ItemHolderBase extends EpoxyViewHolder {

    public View itemView2;

    /**
     * Keeps the root view in both itemView2 and view. Subclasses may later overwrite itemView2.
     */
    @Override
    public void bind(View itemView) {
        this.itemView2 = itemView;
        view = itemView;
    }

    public final View getItemView() {
        return this.itemView2;
    }
}
