package app.list;

/**
 * The lazy view-delegate holder base under the name app.assistant's holders import. Its members
 * (viewById, ViewBindingProperty, the bound view) are EpoxyViewHolder's.
 */
public abstract class BindingHolder extends EpoxyViewHolder {
}
