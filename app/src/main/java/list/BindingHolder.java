package list;

import app.list.EpoxyViewHolder;

/**
 * The lazy view-delegate holder base under the name the album holders import. Its members
 * (viewById, ViewBindingProperty, the bound view) are app.list.EpoxyViewHolder's.
 */
public abstract class BindingHolder extends EpoxyViewHolder {
}
