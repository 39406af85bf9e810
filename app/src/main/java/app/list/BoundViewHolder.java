package app.list;

/**
 * The lazy view-delegate holder base under the name the app.relation holders import. Its members
 * (viewById, ViewBindingProperty, the bound view) are EpoxyViewHolder's.
 */
public abstract class BoundViewHolder extends EpoxyViewHolder {
}
