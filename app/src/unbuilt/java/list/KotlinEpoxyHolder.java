package list;

import app.list.EpoxyViewHolder;

/**
 * The lazy view-delegate holder base under the name the minetia holders import. Its members
 * (viewById, ViewBindingProperty, the bound view) are app.list.EpoxyViewHolder's.
 */
public abstract class KotlinEpoxyHolder extends EpoxyViewHolder {
}
