package list;

import app.list.EpoxyViewHolder;

/**
 * The app's base Epoxy holder under the name the feed row model (app.feed2.FeedEpoxyModel) knows it
 * by: views bound by id through {@link EpoxyViewHolder#viewById} and read through
 * {@link EpoxyViewHolder.ViewBindingProperty}. Holders may extend either name.
 */
public abstract class BaseEpoxyHolder extends EpoxyViewHolder {
}
