package app.chat.items;

import android.view.View;

import app.list.EpoxyViewHolder;

public abstract class ItemHolderBase extends EpoxyViewHolder {

    public View itemView2;

    /**
     * The clickable item child a holder picks in its own bind; the root view (itemView2) when unset.
     */
    public View itemView;

    /**
     * Keeps the root view in both itemView2 and view. Subclasses may later overwrite itemView2.
     */
    public void bind(View itemView) {
        this.itemView2 = itemView;
        view = itemView;
    }

    /**
     * Epoxy hands the item view over here; the holders take it in bind.
     */
    @Override
    public void bindView(View itemView) {
        bind(itemView);
    }

    public final View getItemView() {
        return this.itemView != null ? this.itemView : this.itemView2;
    }
}
