package app.list;

/**
 * The lazy view-delegate holder base under the name app.assistant's holders import. Its members
 * (viewById, ViewBindingProperty, the bound view) are EpoxyViewHolder's.
 */
public abstract class BindingHolder extends EpoxyViewHolder {

    /** EpoxyViewHolder's lazy view delegate under the name some holders declare it by. */
    public static class ViewProperty<V> extends ViewBindingProperty<V> {
        public ViewProperty(FindViewByIdLambda findViewById) {
            super(findViewById);
        }
    }

    /** Same as viewById: a delegate that finds viewId in the bound item view on first read. */
    public static ViewProperty bind(int viewId) {
        return new ViewProperty<>(new FindViewByIdLambda(viewId));
    }
}
